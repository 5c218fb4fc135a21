package com.amazon.aws.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.aws.tasks.ServiceUploadVideo;

import host.MediaProviderStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CloudFixture;
import unnamed.DbItemVideo;
import unnamed.IdRes;
import unnamed.LocalCloud;
import unnamed.QueryBuilder;
import unnamed.SortOrder;
import unnamed.UserSessionTest;
import unnamed.VideoInfo;
import unnamed.VideoListAdapter;
import unnamed.VideoRecords;

/**
 * Drives the video list screen against the local cloud set up by the rule; each test stores its
 * own users and videos first.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    @Rule
    public CloudFixture cloud = new CloudFixture();

    /**
     * Read from the rule's field, so this field must stay declared after cloud; initializers run
     * in declaration order.
     */
    private final Application app = cloud.app;

    /**
     * setup() runs create, start and resume; idling afterwards lets the first page load finish
     * before any assert reads the adapter.
     */
    public static VideoListActivity startList() {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        UserSessionTest.idle();
        return activity;
    }

    /**
     * Lists only the rows loaded so far, in adapter order, so the result changes as pages are
     * added.
     */
    static List<String> captions(VideoListActivity activity) {
        VideoListAdapter adapter = VideoListActivity.getVideoAdapter(activity);
        List<String> captions = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            captions.add(adapter.getVideo(i).getName());
        }
        return captions;
    }

    /**
     * A fresh menu is built on every call, so the items offered are whatever onCreateOptionsMenu
     * adds for the current user; idling lets the work started by the item finish.
     */
    static void menu(Activity activity, int itemId) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
        UserSessionTest.idle();
    }

    /** Picks an entry of the sort dialog, as a tap on it does. */
    static void sortBy(VideoListActivity activity, int entry) {
        menu(activity, IdRes.menu_search);
        // entry is the row's position in the sort dialog's list, counted from 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        UserSessionTest.idle();
    }

    @Test
    public void listShowsStoredVideosInEachSortOrderAndPagesOn() throws Exception {
        CloudFixture.storeUser(app, "dev-anna", "anna", null);
        // Twelve captions, zero-padded so v00..v11 sort as text. Each order has one video that
        // stands out: v10 has 5 as its fourth argument (the others 1000+i), v05 has 90 as its
        // fifth, and v08 has 40 as its sixth.
        for (int i = 0; i < 12; i++) {
            CloudFixture.video("dev-bob", "v" + (i < 10 ? "0" : "") + i, i, i == 10 ? 5 : 1000 + i, i == 5 ? 90 : i,
                    i == 8 ? 40 : 1, true);
        }
        // Its last flag is false and its values are set apart from the others; the list must never
        // show it in any order.
        CloudFixture.video("dev-carl", "unchecked", 0, 1, 99, 50, false);

        VideoListActivity activity = startList();
        // The first page holds ten of the twelve videos.
        assertEquals(Arrays.asList("v00", "v01", "v02", "v03", "v04", "v05", "v06", "v07", "v08", "v09"),
                captions(activity));
        // drawing the last row of a page loads the next one, also after a load that failed
        ListView list = activity.getListView();
        // Kept so the cloud directory can be restored after the failing load below.
        String dir = System.getProperty(LocalCloud.DIR_PROPERTY);
        File unreadable = cloud.newFolder();
        // A data file holding a line that is no record, so the next page load fails.
        FileOutputStream out = new FileOutputStream(new File(unreadable, "simpledb.txt"));
        out.write("not a record\n".getBytes());
        out.close();
        System.setProperty(LocalCloud.DIR_PROPERTY, unreadable.getPath());
        // Drawing row 9, the last row loaded, asks for the next page.
        VideoListActivity.getVideoAdapter(activity).getView(9, null, list);
        UserSessionTest.idle();
        // A failed load leaves the ten rows in place.
        assertEquals(10, captions(activity).size());
        // With the data restored, drawing the same row must load the page again. A failed load
        // must therefore not end paging.
        System.setProperty(LocalCloud.DIR_PROPERTY, dir);
        VideoListActivity.getVideoAdapter(activity).getView(9, null, list);
        UserSessionTest.idle();
        assertEquals(12, captions(activity).size());
        assertEquals("v11", captions(activity).get(11));

        sortBy(activity, 1);
        assertEquals("v05", captions(activity).get(0));
        // Picking an order also sets the screen title to that order's name.
        assertEquals("Most downloaded", activity.getTitle().toString());
        sortBy(activity, 2);
        assertEquals("v08", captions(activity).get(0));
        sortBy(activity, 3);
        assertEquals("v10", captions(activity).get(0));
        assertFalse(captions(activity).contains("unchecked"));
        // the at-check order is offered to premium users only
        menu(activity, IdRes.menu_search);
        // The user is not premium, so five entries are offered. Entry 4 is the custom filter used
        // in the next test.
        assertEquals(5, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
    }

    @Test
    public void customFilterByCaptionAndByTagNarrowsTheList() throws Exception {
        CloudFixture.storeUser(app, "dev-anna", "anna", null);
        // Tags: Cat Song has funny and music, Dog has funny, Bird has music. Black Cat has music
        // but its last flag is false.
        CloudFixture.video("dev-bob", "Cat Song", 3, 100, 0, 0, true, "funny", "music");
        CloudFixture.video("dev-bob", "Dog", 2, 100, 0, 0, true, "funny");
        CloudFixture.video("dev-bob", "Bird", 1, 100, 0, 0, true, "music");
        CloudFixture.video("dev-bob", "Black Cat", 0, 100, 0, 0, false, "music");
        VideoListActivity activity = startList();

        sortBy(activity, 4);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(IdRes.etCaption)).setText("CAT");
        filter.findViewById(IdRes.btnOk).performClick();
        UserSessionTest.idle();
        assertEquals(Arrays.asList("Cat Song"), captions(activity));

        sortBy(activity, 4);
        filter = ShadowDialog.getLatestDialog();
        filter.findViewById(IdRes.tvTags).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the tag chooser is "music", as the label check below shows.
        shadowOf(chooser).clickOnItem(1);
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserSessionTest.idle();
        assertEquals("music", ((TextView) filter.findViewById(IdRes.tvTags)).getText().toString());
        filter.findViewById(IdRes.btnOk).performClick();
        UserSessionTest.idle();
        // The caption filter from the first pass no longer applies, or Bird would be missing. A
        // new filter replaces the old one.
        assertEquals(Arrays.asList("Bird", "Cat Song"), captions(activity));
    }

    /** A small video file known to the media store, as the picker and the share hand it over. */
    private Uri storedVideo() throws Exception {
        // Registers a media provider so the insert below returns a content Uri the screens can
        // resolve.
        Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY);
        File file = cloud.newFile("clip.mp4");
        FileOutputStream out = new FileOutputStream(file);
        // 4096 bytes, compared with the stored object's length in upload().
        out.write(new byte[4096]);
        out.close();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getPath());
        values.put(MediaStore.Video.Media.TITLE, "clip");
        return app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Names the video in the upload dialog and uploads it; the upload service stores it as a new video. */
    private void upload(Activity activity, String caption) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog fills the caption with the file name before the user edits it.
        assertEquals("clip.mp4", ((EditText) dialog.findViewById(IdRes.etCaption)).getText().toString());
        ((EditText) dialog.findViewById(IdRes.etCaption)).setText(caption);
        dialog.findViewById(IdRes.btnUpload).performClick();
        UserSessionTest.idle();
        assertFalse(dialog.isShowing());
        // The dialog only starts the service; it is run here from the recorded intent, as the
        // system would.
        ServiceUploadVideo service = Robolectric.buildService(ServiceUploadVideo.class,
                shadowOf(activity).getNextStartedService()).create().startCommand(0, 1).get();
        // Up to 500 × 20 ms = 10 s for the service's background work to stop it.
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
        }
        // Exactly one video is stored, so it is the one just uploaded.
        ArrayList videos = new VideoRecords().beginSelect(QueryBuilder.selectVideos(true, SortOrder.BY_POSTED, 10));
        assertEquals(1, videos.size());
        DbItemVideo stored = (DbItemVideo) videos.get(0);
        assertEquals(caption, stored.getCaption());
        assertEquals("dev-anna", stored.getDeviceId());
        // Objects live under s3/vci-video/<url> in the local cloud directory; their size must
        // equal the picked file's.
        assertEquals(4096, new File(LocalCloud.dir(), "s3/vci-video/" + stored.getUrl()).length());
    }

    @Test
    public void uploadFromTheListUploadsThePickedVideo() throws Exception {
        CloudFixture.storeUser(app, "dev-anna", "anna", null);
        Uri video = storedVideo();
        VideoListActivity activity = startList();

        menu(activity, IdRes.menu_upload);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("video/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
        upload(activity, "My clip");
    }

    @Test
    public void sharedVideoIsOfferedForUploadAfterSignIn() throws Exception {
        CloudFixture.storeUser(app, "dev-anna", "anna", null);
        // The share must resolve to SendShareVideoActivity through the manifest's intent filter.
        Intent share = new Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, storedVideo());
        assertEquals(SendShareVideoActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(share, 0).get(0).activityInfo.name);

        SendShareVideoActivity activity = Robolectric.buildActivity(SendShareVideoActivity.class, share).setup().get();
        UserSessionTest.idle();
        upload(activity, "Shared clip");
        // After handing the video to the upload service, the share screen finishes.
        assertTrue(activity.isFinishing());

        // a share whose file cannot be read ends the screen and uploads nothing
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/video/media/999"));
        activity = Robolectric.buildActivity(SendShareVideoActivity.class, share).setup().get();
        UserSessionTest.idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void servicesBroadcastsKeepTheOpenListInStep() throws Exception {
        CloudFixture.storeUser(app, "dev-anna", "anna", null);
        // Song was stored with 3 as its fifth argument; the download broadcast must move the shown
        // count to 4.
        VideoInfo song = CloudFixture.video("dev-bob", "Song", 1, 100, 3, 0, true);
        VideoInfo dance = CloudFixture.video("dev-bob", "Dance", 2, 100, 0, 0, true);
        VideoListActivity activity = startList();
        ListView list = activity.getListView();

        DbItemVideo downloaded = CloudFixture.read(song);
        app.sendBroadcast(new Intent("com.amazon.aws.tasks.servicedownloadvideo").putExtras(downloaded.toBundle()));
        UserSessionTest.idle();
        View row = VideoListActivity.getVideoAdapter(activity).getView(0, null, list);
        assertEquals("4", ((TextView) row.findViewById(IdRes.tvDownloaded)).getText().toString());

        // A delete broadcast removes the matching row from the open list.
        app.sendBroadcast(new Intent("com.amazon.aws.tasks.servicedeletevideo").putExtras(CloudFixture.read(dance).toBundle()));
        UserSessionTest.idle();
        assertEquals(Arrays.asList("Song"), captions(activity));
    }
}
