/*
 * Robolectric tests of the comments screen reached from the video list. Each test stores a user,
 * starts the list, taps its first row and builds the screen from the intent that tap started, then
 * long-presses a comment. For a moderator, confirming the dialog must remove the comment from the
 * screen and the store and lower the video's score totals, both in the store and in the list that
 * is still open. For a user stored without a role, no dialog must appear.
 */
package com.amazon.aws.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.CloudFixture;
import unnamed.Comment;
import unnamed.CommentAdapter;
import unnamed.CommentStore;
import unnamed.DbItemVideo;
import unnamed.QueryBuilder;
import unnamed.UserSessionTest;
import unnamed.VideoInfo;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @Rule
    public CloudFixture cloud = new CloudFixture();

    private final Application app = cloud.app;
    private VideoInfo song;

    @Before
    public void setUp() throws Exception {
        // One video by dev-bob with comments scored 4 and 2, so deleting the 2 should leave a sum
        // of 4 over one score.
        song = CloudFixture.video("dev-bob", "Song", 1, 100, 0, 0, true);
        CloudFixture.comment(song, "dev-anna", 4, "great");
        CloudFixture.comment(song, "dev-carl", 2, "meh");
    }

    /** Opens the list, taps the video's row and opens the comments screen it starts. */
    private CommentListActivity openComments(VideoListActivity list) {
        ListView rows = list.getListView();
        // performItemClick fires the row's item listener as a tap would. Robolectric only records
        // the started activity, so the intent is read from the shadow and checked for the right
        // class.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), intent.getComponent().getClassName());
        // the system hands the screen a copy of the extras, not the list's own video object
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // setup() takes the screen through create, start and resume before the test uses it.
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        UserSessionTest.idle();
        return comments;
    }

    private static String commentAt(CommentListActivity activity, int position) {
        return ((Comment) activity.getListAdapter().getItem(position)).getComment();
    }

    private static void longPress(CommentListActivity activity, int position) {
        ListView list = activity.getListView();
        // Calls the long-click listener directly, with the position as both position and id, so no
        // touch events are needed.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        UserSessionTest.idle();
    }

    @Test
    public void moderatorDeletesACommentAndTheListsScoreFollows() throws Exception {
        CloudFixture.storeUser(app, "dev-mod", "mod", "moderator");
        VideoListActivity list = VideoListActivityTest.startList();
        CommentListActivity comments = openComments(list);
        assertEquals(2, comments.getListAdapter().getCount());
        // The test does not fix the order of the two comments, so carl's row is found by its text.
        int carl = "meh".equals(commentAt(comments, 0)) ? 0 : 1;

        longPress(comments, carl);
        // Presses the positive button of the dialog the long press opened, which confirms the
        // delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserSessionTest.idle();

        assertEquals(1, ((CommentAdapter) comments.getListAdapter()).getCount());
        assertEquals("great", commentAt(comments, 0));
        DbItemVideo stored = CloudFixture.read(song);
        // Reads up to 10 comments of the stored video back from the store, so the delete is
        // checked there and not only in the adapter.
        ArrayList<Comment> left = new CommentStore().beginSelectItems(QueryBuilder.selectComments(stored, 10));
        assertEquals(1, left.size());
        assertEquals(4, stored.getScoreSum());
        assertEquals(1, stored.getScoreCount());
        // the open list hears of it
        DbItemVideo listed = VideoListActivity.getVideoAdapter(list).getVideo(0);
        assertEquals(4, listed.getScoreSum());
        assertEquals(1, listed.getScoreCount());
    }

    @Test
    public void userWithoutRightsGetsNoCommentMenu() throws Exception {
        CloudFixture.storeUser(app, "dev-anna", "anna", null);
        CommentListActivity comments = openComments(VideoListActivityTest.startList());
        assertEquals(2, comments.getListAdapter().getCount());

        longPress(comments, 0);
        // the latest dialog is still the sign-in's progress, long gone
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
