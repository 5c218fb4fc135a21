/*
 * Exercises the upload, download, delete and make-private background services end to end under
 * Robolectric, against a local cloud fixture, along with the dialog and handler checks that refuse
 * jobs over a user's limits. Each test first seeds state through helpers: signIn stores and logs
 * in a user, file writes zero-filled files into the app's video directory, and storeVideo uploads
 * such files and inserts a record. It then starts a service with the extras the app's callers pass
 * and waits in run until the service stops itself. Assertions read back stored records, the local
 * object files, the notification manager shadow, broadcasts and the running counter that
 * AbstractServiceQueue shares across services.
 */
package com.amazon.aws.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowToast;

import host.MediaProviderStandIn;
import unnamed.AppPaths;
import unnamed.CloudFixture;
import unnamed.Comment;
import unnamed.CommentStore;
import unnamed.DbItemVideo;
import unnamed.IdRes;
import unnamed.LocalCloud;
import unnamed.MediaKind;
import unnamed.NotificationHelper;
import unnamed.NotificationType;
import unnamed.QueryBuilder;
import unnamed.SelectRequest;
import unnamed.SimpleDbClientHolder;
import unnamed.SortOrder;
import unnamed.UploadDialog;
import unnamed.UserAccount;
import unnamed.UserRecords;
import unnamed.UserSession;
import unnamed.UserSessionTest;
import unnamed.VideoActionHandler;
import unnamed.VideoInfo;
import unnamed.VideoRecords;
import unnamed.VideoStorage;

@RunWith(RobolectricTestRunner.class)
public class TransferServicesTest {

    /**
     * Id under which result() looks up the finished-job notification; tests compare its content
     * text and ticker with the outcome each service reports.
     */
    private static final int RESULT_ID = 2111;

    @Rule
    public CloudFixture cloud = new CloudFixture();

    /**
     * Read from the rule during construction, which works because cloud is declared above this
     * field and field initializers run in textual order.
     */
    private final Application app = cloud.app;
    private Activity activity;
    private UserSession session;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY);
        VideoStorage.createDirs();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fully set-up activity serves as the context for login and for the dialogs and handlers
        // the tests show.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Signs in the stored user "Anna" of this device. */
    private void signIn() {
        // The account must be saved before login reads it; it ties device "dev-1" to user "Anna",
        // the values the upload test later finds on the stored record.
        UserRecords.saveUser(app, UserAccount.create(app, "dev-1", "Anna"));
        UserSessionTest.Recorder callback = new UserSessionTest.Recorder();
        session = UserSession.getInstance();
        session.login(activity, callback);
        // Runs the login's posted work, after which the recorder must hold TRUE or the test stops
        // here.
        UserSessionTest.idle();
        assertEquals(Boolean.TRUE, callback.result);
    }

    /** Starts the service with the intent as the system does and waits until it has handled it. */
    private static <T extends Service> T run(Class<T> cls, Intent intent) throws Exception {
        // Arguments 0 and 1 are the flags and start id of onStartCommand.
        T service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
        // Polls every 20 ms for up to 1000 rounds, about 20 seconds, because the service may
        // finish after startCommand returns; the assertion below fails the test if it never
        // stopped itself.
        for (int i = 0; i < 1000 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Lets callbacks the service posted to the main looper run before the caller asserts on
        // their effects.
        UserSessionTest.idle();
        return service;
    }

    /**
     * Writes size zero bytes under AppPaths.videoDir, creating parent directories and replacing an
     * earlier file of the same name; size is what later checks compare with object lengths.
     */
    private static File file(String name, int size) throws Exception {
        File f = new File(AppPaths.videoDir, name);
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[size]);
        out.close();
        return f;
    }

    /** A video the device shared, stored as the upload service stores it. */
    private DbItemVideo storeVideo(String deviceId, boolean withThumbnail) throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        // The returned key becomes the record's URL, which object() maps back to a local file.
        String key = VideoStorage.uploadFile(MediaKind.VIDEO, file("shared.mp4", 5000).getPath(), handler);
        // The thumbnail is uploaded only on request, otherwise null, so the delete test can check
        // that both objects are removed.
        String thumb = withThumbnail ? VideoStorage.uploadFile(MediaKind.THUMBANILS, file("shared.vci", 300).getPath(), handler) : null;
        // The size 5000 matches the bytes written by file(), and the download test compares the
        // local copy against it.
        VideoInfo info = VideoInfo.create(deviceId, "Shared clip", "Bob", key, 5000, thumb, 77L);
        VideoRecords.insertVideo(info);
        // onlyVideo requires exactly one video, so a test can call storeVideo only once.
        return onlyVideo();
    }

    private static DbItemVideo onlyVideo() {
        // Asks for at most 10 videos sorted by posting time; asserting a size of exactly one also
        // catches a duplicate insert.
        ArrayList videos = new VideoRecords().beginSelect(QueryBuilder.selectVideos(true, SortOrder.BY_POSTED, 10));
        assertEquals(1, videos.size());
        return (DbItemVideo) videos.get(0);
    }

    private static File object(String key) {
        // Maps a storage key to the file LocalCloud keeps for it, so tests can check size and
        // existence directly.
        return new File(LocalCloud.dir(), "s3/vci-video/" + key);
    }

    private Notification result() {
        return shadowOf(notifications).getNotification(RESULT_ID);
    }

    @Test
    public void uploadStoresVideoThumbnailRecordAndComment() throws Exception {
        signIn();
        File video = file("clip.mp4", 3000);
        // the phone's media store knows the video and has a thumbnail for it
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, video.getPath());
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // Every thumbnail request to the media store shadow returns this 120x120 bitmap, which the
        // assertion below expects scaled to 92 pixels wide.
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));

        Intent intent = new Intent(app, ServiceUploadVideo.class);
        intent.putExtra("nameVideo", "My clip");
        intent.putExtra("filePath", video.getPath());
        // Passed as a long from the file, 3000 bytes, the size the stored record must show.
        intent.putExtra("fSize", video.length());
        intent.putExtra("tags", new String[] {"funny"});
        intent.putExtra("score", 4);
        intent.putExtra("comment", "nice");
        // Counts the job as running before the service starts, as the final assertion expects the
        // count back at 0 once the service ends.
        AbstractServiceQueue.incrementRunning();
        run(ServiceUploadVideo.class, intent);

        DbItemVideo stored = onlyVideo();
        assertEquals("My clip", stored.getCaption());
        assertEquals("dev-1", stored.getDeviceId());
        assertEquals("Anna", stored.getUser());
        assertEquals(3000, stored.getSize());
        assertEquals("funny", stored.getTags()[0]);
        // The uploaded object holds exactly the 3000 bytes of the local file.
        assertEquals(3000, object(stored.getUrl()).length());
        assertTrue(stored.hasThumbnail());
        // the square frame is capped at 92 pixels like any other
        assertEquals(92, BitmapFactory.decodeFile(object(stored.getUrlThumbnail()).getPath()).getWidth());
        // The score and comment extras must leave one comment by this session's user on the new
        // video.
        List own = (List) SimpleDbClientHolder.getClient().select(new SelectRequest(QueryBuilder.selectOwnComment(session, stored))).getItems();
        assertEquals(1, own.size());

        // the progress notification is gone, the result is shown
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Video uploaded", shadowOf(result()).getContentText().toString());
        // A successful upload raises the session's upload count from 0 to 1.
        assertEquals(1, session.getUploadCount());
        assertEquals(0, AbstractServiceQueue.getRunningCount());
    }

    /** Opens the upload dialog for the shared video and taps upload; returns the dialog. */
    private UploadDialog submit(Uri shared) {
        // The dialog works on the shared content URI; after the click, idle lets posted work run,
        // and isShowing on the returned dialog then tells acceptance (closed) from refusal (still
        // open).
        UploadDialog dialog = new UploadDialog(activity, shared);
        dialog.show();
        dialog.findViewById(IdRes.btnUpload).performClick();
        UserSessionTest.idle();
        return dialog;
    }

    @Test
    public void uploadDialogRefusesUploadsOverTheCountOrTheSizeLimit() throws Exception {
        UserRecords.saveUser(app, UserAccount.create(app, "dev-1", "Anna"));
        // Limits are stored as zero-padded twelve-digit strings; this one is an upload limit of 1.
        UserSessionTest.put("vciUsers", "dev-1", "limit_upload", "000000000001");
        signIn();
        File video = file("clip.mp4", 3000);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, video.getPath());
        Uri shared = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        // The first submit is accepted, so the dialog closes and a service intent is queued, which
        // the next line runs.
        assertFalse(submit(shared).isShowing());
        run(ServiceUploadVideo.class, shadowOf(app).getNextStartedService());
        assertEquals(1, session.getUploadCount());

        // 1 uploaded + 0 pending reaches the limit of 1
        assertTrue(submit(shared).isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Uploads: 1 of 1"));
        // A refused submit queues no service.
        assertNull(shadowOf(app).getNextStartedService());

        // room for more uploads, but the file is larger than the user's size limit
        UserSessionTest.put("vciUsers", "dev-1", "limit_upload", "000000000005");
        UserSessionTest.put("vciUsers", "dev-1", "limit_max_size", "000000001000");
        session.resetUsage();
        // With an upload limit of 5 and a size limit of 1000 bytes, the 3000-byte file passes the
        // count check but fails the size check, and the toast shows the 1000-byte limit as "1.0
        // kB".
        assertTrue(submit(shared).isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Largest file: 1.0 kB"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void downloadWritesFileCountsItAndEndsItsNotification() throws Exception {
        // The video belongs to "dev-2", so the signed-in user on "dev-1" is downloading someone
        // else's clip.
        DbItemVideo video = storeVideo("dev-2", false);
        signIn();
        assertEquals(0, session.getDownloadCount());

        // as the download confirmation starts it
        Intent intent = new Intent(app, ServiceDownloadVideo.class);
        // The record's bundle carries everything the service reads, the same way the download
        // confirmation passes it.
        intent.putExtras(video.toBundle());
        AbstractServiceQueue.incrementRunning();
        run(ServiceDownloadVideo.class, intent);

        File local = new File(video.getLocalPath());
        assertEquals(5000, local.length());
        // A fresh query shows the record's download counter raised to 1.
        assertEquals(1, onlyVideo().getDownloaded());
        assertEquals(1, session.getDownloadCount());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Video downloaded", shadowOf(result()).getContentText().toString());
        // The download must also register the file in the media store with MIME type "video/mp4".
        Cursor media = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Video.Media.MIME_TYPE}, null, null, null);
        assertTrue(media.moveToFirst());
        assertEquals("video/mp4", media.getString(0));
        media.close();
        // The last broadcast sent must carry the download service's completion action.
        Intent done = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.amazon.aws.tasks.servicedownloadvideo", done.getAction());
        assertEquals(0, AbstractServiceQueue.getRunningCount());
    }

    @Test
    public void downloadOverTheLimitIsRefusedWithTheLimits() throws Exception {
        DbItemVideo video = storeVideo("dev-2", false);
        UserRecords.saveUser(app, UserAccount.create(app, "dev-1", "Anna"));
        UserSessionTest.put("vciUsers", "dev-1", "limit_download", "000000000001");
        UserRecords.saveDeviceRecord("dev-1");
        signIn();

        // The refusal happens before any confirmation: a limit toast reporting 1 of 1 downloads,
        // no alert dialog on screen, and no service started.
        VideoActionHandler.downloadVideo(activity, video);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your limit is reached."));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Downloads: 1 of 1"));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void deleteRemovesRecordObjectsAndComments() throws Exception {
        // Owned by "dev-1", the signed-in device, and stored with a thumbnail, so deleting must
        // remove two objects and the two comments added below.
        DbItemVideo video = storeVideo("dev-1", true);
        CommentStore.createItem(Comment.create(video.getId(), "dev-3", "Carl", 3, "good"));
        CommentStore.createItem(Comment.create(video.getId(), "dev-4", "Dora", 5, "great"));
        signIn();
        // The stored video counts as the user's upload, so after the delete the count must fall to
        // 0.
        assertEquals(1, session.getUploadCount());

        Intent intent = new Intent(app, ServiceDeleteVideo.class);
        intent.putExtras(video.toBundle());
        AbstractServiceQueue.incrementRunning();
        run(ServiceDeleteVideo.class, intent);

        // The same query as onlyVideo, now expected to return no videos.
        assertTrue(new VideoRecords().beginSelect(QueryBuilder.selectVideos(true, SortOrder.BY_POSTED, 10)).isEmpty());
        assertFalse(object(video.getUrl()).exists());
        assertFalse(object(video.getUrlThumbnail()).exists());
        List comments = (List) SimpleDbClientHolder.getClient().select(new SelectRequest(QueryBuilder.selectComments(video, 10))).getItems();
        assertTrue(comments.isEmpty());
        Intent done = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.amazon.aws.tasks.servicedeletevideo", done.getAction());
        assertEquals(0, session.getUploadCount());
        assertEquals(0, AbstractServiceQueue.getRunningCount());
    }

    /** Reads the object through its public address, as the stream preview does. */
    private static boolean isPublic(String key) {
        // Takes a URL signed for 60 seconds, cuts it at "?Signature" and opens the bare address; a
        // successful read means the object is readable without a signature.
        String url = VideoStorage.getVideoUrl(key, new Date(System.currentTimeMillis() + 60000)).toString();
        try {
            // If the URL had no "?Signature" part, substring would throw inside the try and the
            // method would return false.
            InputStream in = new URL(url.substring(0, url.indexOf("?Signature"))).openStream();
            in.close();
            return true;
        } catch (Exception e) {
            // Any failure to open the stream, including an error response, counts as not public.
            return false;
        }
    }

    @Test
    public void streamPreviewsAreMadePrivateAgainByTheirAlarms() throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        String first = VideoStorage.uploadFile(MediaKind.VIDEO, file("one.mp4", 100).getPath(), handler);
        String second = VideoStorage.uploadFile(MediaKind.VIDEO, file("two.mp4", 100).getPath(), handler);
        VideoStorage.makePublic(first);
        // Each key is made public and then gets its own alarm, so two separate alarms are
        // expected.
        ServiceMakePrivateVideo.scheduleMakePrivate(app, first);
        VideoStorage.makePublic(second);
        ServiceMakePrivateVideo.scheduleMakePrivate(app, second);
        assertTrue(isPublic(first) && isPublic(second));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(2, alarms.getScheduledAlarms().size());
        // Iterates over a copy so the shadow's alarm list can change while alarms fire.
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<ShadowAlarmManager.ScheduledAlarm>(alarms.getScheduledAlarms())) {
            alarms.fireAlarm(alarm);
        }
        // Drains every service intent the alarms started and starts each as the system would.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(ServiceMakePrivateVideo.class, started).create().startCommand(0, 1);
        }
        // Waits up to 500 rounds of 20 ms, about 10 seconds, for both objects to stop answering
        // without a signature.
        for (int i = 0; i < 500 && (isPublic(first) || isPublic(second)); i++) {
            Thread.sleep(20);
        }
        assertFalse(isPublic(first));
        assertFalse(isPublic(second));
    }

    @Test
    public void offlineEachServiceShowsItsErrorAndTheNextJobIsAccepted() throws Exception {
        // A null active network makes the connection checks report offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Class[] services = {ServiceUploadVideo.class, ServiceDownloadVideo.class, ServiceDeleteVideo.class};
        String[] titles = {"Upload failed", "Download failed", "Delete failed"};
        for (int i = 0; i < services.length; i++) {
            AbstractServiceQueue.incrementRunning();
            // Each service gets an intent without extras; offline, it must post "No network
            // connection." under the result id with its own failure ticker.
            run(services[i], new Intent(app, services[i]));
            assertEquals("No network connection.", shadowOf(result()).getContentText().toString());
            assertEquals(titles[i], result().tickerText.toString());
        }
        // After three failed jobs the queue is neither busy nor counting any running job, so a
        // failure still releases its slot.
        assertFalse(AbstractServiceQueue.isBusy());
        assertEquals(0, AbstractServiceQueue.getRunningCount());
    }

    @Test
    public void progressNotificationIdsStayDistinct() {
        NotificationHelper helper = NotificationHelper.getInstance(app);
        // Two progress notifications are created; cancelling the upload and creating another must
        // not reuse the download's id, leaving exactly those two on screen.
        int upload = helper.createNotification(NotificationType.UPLOAD, "a", 100);
        int download = helper.createNotification(NotificationType.DOWNLOAD, "b", 100);
        helper.cancelNotification(upload);
        int next = helper.createNotification(NotificationType.UPLOAD, "c", 100);
        assertNotEquals(download, next);
        assertNotNull(shadowOf(notifications).getNotification(download));
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
    }
}
