/*
 * Opens the ringer screens along the whole path of a call (phone-state broadcast, starter service,
 * started activity) and checks how they look and react. It covers which screen class the
 * preferences pick, answering and declining by button, slider, swipe and key, the spoken caller
 * name, the preview mode, video playback and errors, and closing on idle. CountingTelecomManager
 * counts answer and end requests in static fields. The rule zeroes them before each test and
 * assertHandledOnce zeroes them after each check, so one test can handle several calls in a row.
 * open() sends idle before each ring so every call starts from a quiet phone.
 */
package org.mitarex.avesha.vcicore.callhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mitarex.avesha.vcicore.CallerInfo;
import org.mitarex.avesha.vcicore.ui.SlidingTab;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppSettings;
import unnamed.IdRes;
import unnamed.StringRes;
import unnamed.VideoSource;

/**
 * Puts CountingTelecomManager in place of Robolectric's TelecomManager shadow so that answers and
 * declines can be counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CountingTelecomManager.class)
public class RingerScreensTest {
    @Rule
    public CallSimulator call = new CallSimulator();

    /** Ends the last call and opens the ringer screen of a new call from Anna. */
    private Activity open() throws Exception {
        // Ends any call left open by the previous open(), since the ringer is only expected to
        // start on a ringing transition.
        call.phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        Activity screen = call.openRinger(CallSimulator.ANNA).get();
        // Runs the work the screen posted during setup, such as binding the caller and the video,
        // before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Builds an event with meta state 0 and dispatches it. recycle hands it back to the
     * MotionEvent pool once the view is done with it.
     */
    private static void touch(View view, int action, float x, float y, long downTime, long time) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags a slider handle from its centre to the given fraction of the slider's width. */
    private static void slide(Activity screen, boolean left, float toFraction) {
        SlidingTab tab = (SlidingTab) screen.findViewById(IdRes.incomingCallWidget);
        View handle = (left ? SlidingTab.getLeftItem(tab) : SlidingTab.getRightItem(tab)).icon;
        // The handle's centre, taken from its left and top, which are measured in its parent's
        // coordinates.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = handle.getTop() + handle.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        touch(tab, MotionEvent.ACTION_DOWN, x, y, now, now);
        // Only DOWN and MOVE are sent, with no UP. The tests expect the slider to act during the
        // move: a move to 0.5 of the width leaves the screen open, while 0.9 answers.
        touch(tab, MotionEvent.ACTION_MOVE, tab.getWidth() * toFraction, y, now, now + 50);
    }

    /** Flings across the touch area and lets the slide animation that follows run to its end. */
    private static void swipe(Activity screen, boolean leftToRight) {
        View touchView = screen.findViewById(IdRes.vTouch);
        float y = touchView.getHeight() / 2f;
        // Starts and ends 10 px inside the edges so that every point falls within the touch view.
        float from = leftToRight ? 10 : touchView.getWidth() - 10;
        float to = leftToRight ? touchView.getWidth() - 10 : 10;
        long now = SystemClock.uptimeMillis();
        touch(touchView, MotionEvent.ACTION_DOWN, from, y, now, now);
        touch(touchView, MotionEvent.ACTION_MOVE, (from + to) / 2, y, now, now + 40);
        touch(touchView, MotionEvent.ACTION_UP, to, y, now, now + 80);
        // The fling starts a slide animation on the touch view, which the test steps by hand. The
        // first getTransformation at the start time begins it, and the second, 1 ms past its
        // duration, ends it. The end handling then runs in the test thread, and that is where the
        // call is answered or declined.
        Animation slide = touchView.getAnimation();
        Transformation t = new Transformation();
        long start = AnimationUtils.currentAnimationTimeMillis();
        slide.getTransformation(start, t);
        slide.getTransformation(start + slide.getDuration() + 1, t);
    }

    /**
     * Both down and up are sent, as a real key press would deliver them.
     */
    private static void key(Activity screen, int keyCode) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * A handled call finishes the screen and makes exactly one request: answered gives accepted 1
     * and ended 0, declined the reverse. The counters are then reset so the next call in the same
     * test starts from zero.
     */
    private static void assertHandledOnce(Activity screen, boolean answered) {
        assertTrue(screen.isFinishing());
        assertEquals(answered ? 1 : 0, CountingTelecomManager.accepted);
        assertEquals(answered ? 0 : 1, CountingTelecomManager.ended);
        CountingTelecomManager.accepted = 0;
        CountingTelecomManager.ended = 0;
    }

    @Test
    public void eachScreenOpensFromTheStarterAndBindsTheCaller() throws Exception {
        Class<?>[] screens = {RingerActivity.class, RingerLanscapeActivity.class, RingerPortraitActivity.class};
        for (int i = 0; i < 3; i++) {
            // The two flags pick the screen. For i=0 both are false, giving RingerActivity. For
            // i=1 portrait is on and flip off, giving RingerLanscapeActivity. For i=2 both are on,
            // giving RingerPortraitActivity.
            call.prefs.edit().putBoolean("isShowPortraitVideoAnyContacts", i > 0).putBoolean("flipInfoLayout", i > 1)
                    .commit();
            Activity screen = open();
            assertEquals(screens[i], screen.getClass());
            assertEquals("Anna Berg", text(screen, IdRes.tvContactName));
            // The number label starts with the phone type of the number, here "Mobile ".
            assertEquals("Mobile " + CallSimulator.ANNA, text(screen, IdRes.tvIncNumber));
            VideoView video = (VideoView) screen.findViewById(IdRes.videoView);
            // Every screen plays the any-caller video, because the rule saved no video of Anna's
            // own.
            assertEquals(call.anyVideo.getPath(), shadowOf(video).getVideoPath());
            assertEquals(View.VISIBLE, screen.findViewById(IdRes.flPhoto).getVisibility());
            if (i == 2) {
                // the flipped screen turns its controls a quarter left: answer below decline, both at the right
                int[] answer = new int[2];
                int[] decline = new int[2];
                screen.findViewById(IdRes.btnAnsver).getLocationOnScreen(answer);
                screen.findViewById(IdRes.btnCancel).getLocationOnScreen(decline);
                // A larger y puts answer below decline, and an x past half of the window's width
                // puts it in the right half.
                assertTrue(answer[1] > decline[1]);
                assertTrue(answer[0] > screen.getWindow().getDecorView().getWidth() / 2);
            }
        }
    }

    @Test
    public void buttonSliderSwipeAndCameraKeyEachAnswerOnce() throws Exception {
        // With useSliderOnLand off, the answer button is the control in use.
        call.prefs.edit().putBoolean("useSliderOnLand", false).commit();
        Activity screen = open();
        screen.findViewById(IdRes.btnAnsver).performClick();
        assertHandledOnce(screen, true);

        call.prefs.edit().putBoolean("useSliderOnLand", true).commit();
        screen = open();
        // A slide to 0.5 is too short to answer; the same handle dragged to 0.9 answers.
        slide(screen, true, 0.5f);
        assertFalse(screen.isFinishing());
        slide(screen, true, 0.9f);
        assertHandledOnce(screen, true);

        screen = open();
        // A left-to-right fling answers, and the right-to-left one in the next test declines.
        swipe(screen, true);
        assertHandledOnce(screen, true);

        screen = open();
        // The camera key answers the call.
        key(screen, KeyEvent.KEYCODE_CAMERA);
        assertHandledOnce(screen, true);
    }

    @Test
    public void buttonSliderSwipeAndBackKeyEachDeclineOnce() throws Exception {
        // answerOnHomeButton is on for this test, and the back key below still has to decline.
        call.prefs.edit().putBoolean("useSliderOnLand", false).putBoolean("answerOnHomeButton", true).commit();
        Activity screen = open();
        screen.findViewById(IdRes.btnCancel).performClick();
        assertHandledOnce(screen, false);

        call.prefs.edit().putBoolean("useSliderOnLand", true).commit();
        screen = open();
        // The right handle dragged to 0.1 of the width declines.
        slide(screen, false, 0.1f);
        assertHandledOnce(screen, false);

        screen = open();
        swipe(screen, false);
        assertHandledOnce(screen, false);

        screen = open();
        // The back key declines the call.
        key(screen, KeyEvent.KEYCODE_BACK);
        assertHandledOnce(screen, false);
    }

    @Test
    public void callerNameIsSpokenWhenTheLanguageIsAvailable() throws Exception {
        // Both preferences are on: the one that asks for the name to be spoken and the one that
        // says text-to-speech is there.
        call.prefs.edit().putBoolean("sayCallerName", true).putBoolean("tts_available", true).commit();
        // the shadow answers 1 (language and country available, the answer the app wants) only when the variant differs
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US", "any"));
        open();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The stored init listener is called by hand with SUCCESS, which starts the app's speaking
        // path. The display name is expected to be spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Anna Berg", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void previewRotatesWithItsInitiatorAndClosingSendsClosePreview() throws Exception {
        // the flipped screen: the other two pulse their preview label without end, which an idle looper never leaves
        call.prefs.edit().putBoolean("isShowPortraitVideoAnyContacts", true).putBoolean("flipInfoLayout", true).commit();
        // A plain host activity launches the preview, in the way the app's own screens would.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // a contact without a number has nothing to preview
        assertFalse(CallerInfo.buildInfoForMode(host, "", VideoSource.SELECTED_CONTACT, AppSettings.getInstance(host)).videoFileExists);
        // The default-video mode with a null number gives the caller details that the preview
        // shows.
        CallerInfo info = CallerInfo.buildInfoForMode(host, null, VideoSource.DEFAULT_VIDEO, AppSettings.getInstance(host));
        info.markChanged();
        // The "mainList" initiator is expected to come back in the change_initiator extra of the
        // orientation broadcast.
        RingerActivityStarterService.showPreviewRinger(host, info.toBundle(), "mainList");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // in the host's own task, so that its result comes back
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<RingerPortraitActivity> previewController =
                Robolectric.buildActivity(RingerPortraitActivity.class, intent).setup();
        Activity preview = previewController.get();
        assertEquals(View.VISIBLE, preview.findViewById(IdRes.tvIspreviewWindow).getVisibility());
        View rotate = preview.findViewById(IdRes.btnRotateVideo);
        assertEquals(View.VISIBLE, rotate.getVisibility());
        // Rotating sends CHANGE_ORIENTATION and finishes this preview, so that a screen in the
        // other orientation can take its place.
        rotate.performClick();
        List<Intent> sent = shadowOf(call.app).getBroadcastIntents();
        Intent change = sent.get(sent.size() - 1);
        assertEquals("org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION", change.getAction());
        assertEquals("mainList", change.getStringExtra("change_initiator"));
        assertTrue(preview.isFinishing());

        // A second screen from the same intent, given window focus, plays the rotated preview.
        ActivityController<RingerPortraitActivity> closing =
                Robolectric.buildActivity(RingerPortraitActivity.class, intent).setup().windowFocusChanged(true);
        // the rotated screen stays the showing one when the old one is destroyed after it came up
        previewController.pause().stop().destroy();
        assertTrue(RingerBaseActivity.isActivityFocused());
        // In preview mode, back closes the screen with a CLOSE_PREVIEW broadcast and ends no call,
        // so ended stays 0.
        key(closing.get(), KeyEvent.KEYCODE_BACK);
        assertTrue(closing.get().isFinishing());
        closing.pause().stop().destroy();
        sent = shadowOf(call.app).getBroadcastIntents();
        assertEquals("org.mitarex.avesha.vcicore.IncommingVideoActivity.CLOSE_PREVIEW",
                sent.get(sent.size() - 1).getAction());
        assertEquals(0, CountingTelecomManager.ended);
    }

    @Test
    public void videoPlaysMutedFromItsStartPositionAndLoops() throws Exception {
        // A start position of 1500 ms must be applied to the video before playback.
        call.prefs.edit().putInt("key_startpos", 1500).commit();
        Activity screen = open();
        VideoView video = (VideoView) screen.findViewById(IdRes.videoView);
        assertEquals(1500, video.getCurrentPosition());
        DataSource source = DataSource.toDataSource(call.anyVideo.getPath());
        // Registers a 3000 ms clip with no preparation delay, so prepare() on this path succeeds.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(call.anyVideo.getPath());
        player.prepare();
        // The volume is set to full first, so a left volume of 0 afterwards proves that the app's
        // prepared listener muted it.
        player.setVolume(1f, 1f);
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        // Paused, then completed: playing again afterwards shows that completion restarts the
        // video, so it loops.
        player.pause();
        shadowOf(video).getOnCompletionListener().onCompletion(player);
        assertTrue(player.isPlaying());
    }

    @Test
    public void videoErrorClosesTheScreenWithAMessageButKnownHarmlessOnesDoNot() throws Exception {
        Activity screen = open();
        MediaPlayer.OnErrorListener errors = shadowOf((VideoView) screen.findViewById(IdRes.videoView)).getOnErrorListener();
        // This code pair is treated as harmless: the listener reports it handled and the screen
        // stays open.
        assertTrue(errors.onError(null, 1, -1004));
        assertFalse(screen.isFinishing());
        // A server-died error is handled by closing the screen with the video-playback error
        // message as a toast.
        assertTrue(errors.onError(null, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0));
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(StringRes.msg_err_playingVideoFile), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idleFinishesTheScreen() throws Exception {
        Activity screen = open();
        assertFalse(screen.isFinishing());
        // Going idle must finish the open ringer screen.
        call.phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ringerScreenShowsVideoAreaHeaderAndCard() throws Exception {
        Activity screen = open();
        View root = screen.getWindow().getDecorView();
        for (int id : new int[] {IdRes.videoView, IdRes.headerInCallLayout, IdRes.contactCardLayout}) {
            View part = screen.findViewById(id);
            // Each part must be shown and laid out with a size above zero in both directions.
            assertTrue(part.isShown() && part.getWidth() > 0 && part.getHeight() > 0);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/ringer.png");
        // Creates target/screens first, since FileOutputStream does not create missing folders.
        png.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
