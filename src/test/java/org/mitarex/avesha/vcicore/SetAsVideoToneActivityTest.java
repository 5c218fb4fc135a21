/*
 * Starts SetAsVideoToneActivity with SEND or VIEW intents for a video and checks that the video's
 * file path becomes the any-caller video in the default shared preferences and that a preview
 * starts. It also checks how the activity reacts to rotation and close broadcasts from that
 * preview. share wraps a uri as EXTRA_STREAM in a SEND intent, and broadcast sends through the
 * application and idles the main looper so the activity's receiver runs before the asserts. Video
 * files and their media store rows come from EditPreferencesTest.addVideo, with
 * MediaProviderStandIn registered in setUp.
 */
package org.mitarex.avesha.vcicore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import host.MediaProviderStandIn;
import unnamed.AppSettings;
import unnamed.StringRes;

@RunWith(RobolectricTestRunner.class)
public class SetAsVideoToneActivityTest {
    /**
     * The same action EditPreferencesTest sends to make a preview rotate.
     */
    private static final String ROTATE = "org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION";
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static SetAsVideoToneActivity share(Uri video) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, video);
        return Robolectric.buildActivity(SetAsVideoToneActivity.class, send).setup().get();
    }

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharedVideoBecomesTheAnyCallerVideoAndIsPreviewed() throws Exception {
        SetAsVideoToneActivity activity = share(EditPreferencesTest.addVideo("shared.mp4"));
        String path = new File(activity.getCacheDir(), "shared.mp4").getPath();
        assertEquals(path, prefs.getString("key_uriAllVideo", ""));
        assertTrue(new File(prefs.getString("key_frameAllVideo", "")).isFile());
        // The preview is tagged pickContactVideo and carries the stored path, and the activity
        // stays open while it runs.
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("pickContactVideo", preview.intent.getStringExtra("change_initiator"));
        assertEquals(path, CallerInfo.fromBundle(preview.intent.getBundleExtra("callerInfoParams")).videoPath);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rotationFromItsPreviewFlipsFlagAndClosingFinishes() throws Exception {
        SetAsVideoToneActivity activity = share(EditPreferencesTest.addVideo("shared.mp4"));
        // The first preview is taken off the queue so that later asserts see only restarts.
        shadowOf(activity).getNextStartedActivityForResult();
        // A rotation tagged defaultVideo is not this activity's, so the flag stays false and
        // nothing restarts.
        broadcast(new Intent(ROTATE).putExtra("change_initiator", "defaultVideo"));
        assertFalse(AppSettings.getInstance(activity).isShowPortraitVideo());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Tagged pickContactVideo, the broadcast sets the portrait flag and replays the preview
        // with portraitVideo true.
        broadcast(new Intent(ROTATE).putExtra("change_initiator", "pickContactVideo"));
        assertTrue(AppSettings.getInstance(activity).isShowPortraitVideo());
        ShadowActivity.IntentForResult replay = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(CallerInfo.fromBundle(replay.intent.getBundleExtra("callerInfoParams")).portraitVideo);

        // The close broadcast finishes the activity.
        broadcast(new Intent("org.mitarex.avesha.vcicore.IncommingVideoActivity.CLOSE_PREVIEW"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewedVideoFileIsTakenFromItsPath() throws Exception {
        EditPreferencesTest.addVideo("viewed.mp4");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "viewed.mp4");
        // A VIEW intent with a file uri stores that file's path, just as a shared content uri
        // does.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/mp4");
        Robolectric.buildActivity(SetAsVideoToneActivity.class, view).setup();
        assertEquals(file.getPath(), prefs.getString("key_uriAllVideo", ""));
    }

    @Test
    public void videoWithoutFileIsRefused() {
        // No video was inserted in this test, so this uri resolves to no file; the activity
        // finishes at once with the msg_err_uriNotFile toast and stores nothing.
        SetAsVideoToneActivity activity = share(Uri.parse("content://media/external/video/media/99"));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(StringRes.msg_err_uriNotFile), ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getString("key_uriAllVideo", ""));
    }
}
