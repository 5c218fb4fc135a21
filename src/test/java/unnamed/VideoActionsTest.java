/*
 * Each test stores the phone's user and one or two videos through CloudFixture, then opens the
 * list screen. It taps a row's thumbnail to open the popup, picks an action by its title and
 * confirms the dialog, then reads the stored item back. The popup's titles are asserted first,
 * because which actions appear depends on who posted the video and on the user's access role.
 * Dialogs, started services and started activities are read from Robolectric's shadows.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amazon.aws.gui.VideoListActivity;
import com.amazon.aws.gui.VideoListActivityTest;
import com.amazon.aws.tasks.ServiceDeleteVideo;
import com.amazon.aws.tasks.ServiceDownloadVideo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mitarex.avesha.vcicore.CallerInfo;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The actions of a listed video's popup, each carried out by VideoActionHandler on the local stores.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActionsTest {

    @Rule
    public CloudFixture cloud = new CloudFixture();

    /**
     * Must stay below the cloud rule, because field initializers run in declaration order.
     */
    private final Application app = cloud.app;
    private VideoListActivity activity;

    private void startList() {
        // Each test calls this only after storing its user and videos, so the list shows them.
        activity = VideoListActivityTest.startList();
    }

    /** Taps the thumbnail of a row and returns the titles of the popup's actions. */
    private List<String> openPopup(int position) {
        ListView list = activity.getListView();
        // The list has no size until it is measured and laid out, and a ListView makes its child
        // views only during layout. Without these two steps, getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(position).findViewById(IdRes.videoFrame).performClick();
        ViewGroup tracks = popupTracks();
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < tracks.getChildCount(); i++) {
            titles.add(((TextView) tracks.getChildAt(i).findViewById(IdRes.title)).getText().toString());
        }
        return titles;
    }

    private ViewGroup popupTracks() {
        return (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(IdRes.tracks);
    }

    private void choose(int position, String title) {
        // indexOf gives -1 for a missing title, and getChildAt(-1) returns null, so callers pass
        // only titles the popup is known to hold.
        int index = openPopup(position).indexOf(title);
        popupTracks().getChildAt(index).performClick();
        UserSessionTest.idle();
    }

    private static void ok() {
        // The positive button confirms; idle() then lets the action's posted results finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserSessionTest.idle();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void rateStoresTheCommentAndTheScore() throws Exception {
        CloudFixture.storeUser(app, "dev-anna", "anna", null);
        VideoInfo song = CloudFixture.video("dev-bob", "Song", 1, 100, 0, 0, true);
        startList();

        assertEquals(Arrays.asList("Preview", "Download", "Rate it"), openPopup(0));
        choose(0, "Rate it");
        ((RatingBar) dialog().findViewById(IdRes.rbScore)).setRating(4);
        ((EditText) dialog().findViewById(IdRes.etComment)).setText("nice");
        ok();

        DbItemVideo stored = CloudFixture.read(song);
        // The fixture was given score 0, so this is the only vote: a sum of 4 from one vote.
        assertEquals(4, stored.getScoreSum());
        assertEquals(1, stored.getScoreCount());
        ArrayList<Comment> comments = new CommentStore().beginSelectItems(QueryBuilder.selectComments(stored, 10));
        assertEquals(1, comments.size());
        assertEquals("nice", comments.get(0).getComment());
        assertEquals(4, comments.get(0).getScore());
        assertEquals("dev-anna", comments.get(0).getDeviceId());

        // rating again replaces the own vote instead of adding one
        choose(0, "Rate it");
        // The dialog opens with the user's own earlier rating of 4.
        assertEquals(4.0f, ((RatingBar) dialog().findViewById(IdRes.rbScore)).getRating(), 0);
        ((RatingBar) dialog().findViewById(IdRes.rbScore)).setRating(2);
        ok();
        stored = CloudFixture.read(song);
        assertEquals(2, stored.getScoreSum());
        assertEquals(1, stored.getScoreCount());
    }

    @Test
    public void ownerSetsTagsAndDeletesButOthersCannotDelete() throws Exception {
        CloudFixture.storeUser(app, "dev-anna", "anna", null);
        // Mine was posted 1 minute before the fixed time and Bob's 2 minutes before it, and the
        // test expects Mine in row 0 and Bob's in row 1.
        VideoInfo own = CloudFixture.video("dev-anna", "Mine", 1, 100, 0, 0, true);
        VideoInfo other = CloudFixture.video("dev-bob", "Bob's", 2, 100, 0, 0, true);
        startList();

        assertEquals(Arrays.asList("Preview", "Download", "Rate it", "Tags", "Delete"), openPopup(0));
        choose(0, "Tags");
        // Checking items 0 and 2 of the tag list must store exactly the tags funny and animals, in
        // that order.
        shadowOf(dialog()).clickOnItem(0);
        shadowOf(dialog()).clickOnItem(2);
        ok();
        assertArrayEquals(new String[] {"funny", "animals"}, CloudFixture.read(own).getTags());

        choose(0, "Delete");
        ok();
        // Confirming Delete is expected to start ServiceDeleteVideo, with the chosen video packed
        // into the intent's extras.
        Intent delete = shadowOf(activity).getNextStartedService();
        assertEquals(ServiceDeleteVideo.class.getName(), delete.getComponent().getClassName());
        assertEquals(own.getId(), DbItemVideo.fromBundle(delete.getExtras()).getId());

        assertFalse(openPopup(1).contains("Delete"));
        AlertDialog before = dialog();
        // Calling the handler directly for another user's video must open no dialog, so the latest
        // dialog stays the very same object.
        new VideoActionHandler(activity, CommentAction.DELETE, CloudFixture.read(other), null).performAction();
        assertTrue(before == dialog());
    }

    @Test
    public void moderatorApprovesAndBlocksTheUploader() throws Exception {
        CloudFixture.storeUser(app, "dev-mod", "mod", "moderator");
        UserRecords.saveUser(app, UserAccount.create(app, "dev-bob", "bob"));
        // The video is stored unchecked; Approve must then mark it checked.
        VideoInfo fresh = CloudFixture.video("dev-bob", "Fresh", 1, 100, 0, 0, false);
        startList();

        assertEquals(Arrays.asList("Preview", "Download", "Rate it", "Approve", "Tags", "Block the user", "Delete"),
                openPopup(0));
        choose(0, "Approve");
        ok();
        assertTrue(CloudFixture.read(fresh).isChecked());

        choose(0, "Block the user");
        // The second block reason is expected to be stored as the comment "Offensive content".
        shadowOf(dialog()).clickOnItem(1);
        ok();
        UserAccount bob = UserRecords.readUser(app, AppVersion.FREE, "dev-bob");
        assertTrue(bob.isBlocked());
        assertEquals("Offensive content", bob.getBlockComment());
        assertEquals("The user is blocked.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advertiserSetsTheAdText() throws Exception {
        CloudFixture.storeUser(app, "dev-adv", "adv", "advertiser");
        VideoInfo fresh = CloudFixture.video("dev-bob", "Fresh", 1, 100, 0, 0, true);
        startList();

        assertEquals(Arrays.asList("Preview", "Download", "Rate it", "Ad text"), openPopup(0));
        choose(0, "Ad text");
        ((EditText) dialog().findViewById(IdRes.etAdvText)).setText("Buy this");
        ((EditText) dialog().findViewById(IdRes.etAdvLink)).setText("http://example.org");
        ok();
        assertEquals("Buy this", CloudFixture.read(fresh).getAdvText());
        assertEquals("http://example.org", CloudFixture.read(fresh).getAdvLink());
        // A row built fresh from the adapter, with no view to reuse, must show the ad.
        View row = VideoListActivity.getVideoAdapter(activity).getView(0, null, activity.getListView());
        assertEquals(View.VISIBLE, row.findViewById(IdRes.tvAdv).getVisibility());

        // clearing both fields removes the stored ad
        choose(0, "Ad text");
        ((EditText) dialog().findViewById(IdRes.etAdvText)).setText("");
        ((EditText) dialog().findViewById(IdRes.etAdvLink)).setText("");
        ok();
        assertNull(CloudFixture.read(fresh).getAdvText());
        assertNull(CloudFixture.read(fresh).getAdvLink());
    }

    @Test
    public void downloadAndStreamPreviewOfAVideoNotOnThePhone() throws Exception {
        CloudFixture.storeUser(app, "dev-anna", "anna", null);
        // 2048 zero bytes, because the object must not be empty: an empty object never counts as
        // downloaded.
        File file = cloud.newFile("clip.mp4");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[2048]);
        out.close();
        // The video is uploaded for real, so Download and the streamed Preview have an object to
        // fetch.
        String key = VideoStorage.uploadFile(MediaKind.VIDEO, file.getPath(), new android.os.Handler(Looper.getMainLooper()));
        VideoInfo clip = VideoInfo.create("dev-bob", "Clip", "bob", key, 2048, null, 7);
        clip.setChecked(true);
        VideoRecords.insertVideo(clip);
        // No local file is made for this video, so Preview is expected to stream it.
        startList();

        choose(0, "Download");
        ok();
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(ServiceDownloadVideo.class.getName(), download.getComponent().getClassName());

        choose(0, "Preview");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // the object is public while the stream plays
        assertTrue(new File(view.getData().getPath()).exists());
    }

    @Test
    public void previewPlaysTheDownloadedVideoAsARingerPreviewAndRotates() throws Exception {
        CloudFixture.storeUser(app, "dev-anna", "anna", null);
        VideoInfo song = CloudFixture.video("dev-bob", "Song", 1, 100, 0, 0, true);
        // An empty file at the video's local path makes Preview hand the video to the ringer
        // screen instead of streaming it, as the assertions below expect.
        File local = new File(CloudFixture.read(song).getLocalPath());
        local.getParentFile().mkdirs();
        new FileOutputStream(local).close();
        startList();

        choose(0, "Preview");
        // Started for a result, carrying the initiator tag and the CallerInfo bundle that the
        // ringer reads.
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("shareList", preview.getStringExtra("change_initiator"));
        CallerInfo info = CallerInfo.fromBundle(preview.getBundleExtra("callerInfoParams"));
        assertEquals(local.getPath(), info.videoPath);
        assertFalse(info.portraitVideo);

        // the ringer's rotate button asks the list to play it again the other way round
        app.sendBroadcast(new Intent("org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION")
                .putExtra("change_initiator", "shareList"));
        // idle() delivers the broadcast to the list's receiver, which restarts the preview.
        UserSessionTest.idle();
        preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(CallerInfo.fromBundle(preview.getBundleExtra("callerInfoParams")).portraitVideo);
        // Only one restart may follow the broadcast.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        local.delete();
    }
}
