/*
 * Drives incoming calls through the phone-state broadcast with the CallSimulator rule and checks
 * what the app starts in reply: which service, with which caller details and video, after what
 * delay, and what happens when the call goes idle or the process crashes mid-call. Before each
 * test the rule resets the static call state, the ringer screen and the preferences, so a test
 * only sets the extra preferences it needs and then rings. ring and phoneState idle the main
 * looper, so started and stopped services can be read from the application shadow right after. The
 * volume checks wait in real time because the ringer restores run on their own threads.
 */
package org.mitarex.avesha.vcicore.callhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.lang.Thread.UncaughtExceptionHandler;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mitarex.avesha.vcicore.CallerInfo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.ContactDatabase;
import unnamed.ContactSettings;
import unnamed.UncaughtCrashHandler;
import unnamed.IdRes;
import unnamed.RingerVolumeManager;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    /**
     * JUnit finds the rule through this public field, and the rule's before() runs ahead of every
     * test.
     */
    @Rule
    public CallSimulator call = new CallSimulator();

    /**
     * Class name of the component an intent targets. A null intent, meaning nothing was started,
     * fails the test with a NullPointerException here.
     */
    private static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void knownCallerWithOwnVideoStartsStarterWithThatVideo() throws Exception {
        // The file has to exist on disk: the last check of the next test shows that a missing
        // video file leads to no start at all.
        File own = call.newFile("anna.mp4");
        ContactDatabase db = new ContactDatabase(call.app);
        db.open();
        // Ties the video to contact id 1, which the test expects to be the contact behind Anna's
        // number.
        db.addVideo(1, own.getPath(), null, false);
        // The spoken name is kept apart from the display name. The display name "Anna Berg" comes
        // from the contacts provider, while the saved "Anna" must come back as sayName.
        ContactSettings options = new ContactSettings();
        options.contactId = 1;
        options.sayName = "Anna";
        db.saveSettings(options);
        db.close();

        // ring clears the cached caller and sends RINGING. The starter service intent it returns
        // carries the caller bundle that callerOf decodes.
        Intent starter = call.ring(CallSimulator.ANNA);
        assertEquals(RingerActivityStarterService.class.getName(), component(starter));
        CallerInfo caller = CallSimulator.callerOf(starter);
        assertEquals(own.getPath(), caller.videoPath);
        assertEquals("Anna Berg", caller.displayName);
        assertEquals("Anna", caller.sayName);
    }

    @Test
    public void unknownAndPrivateCallersGetTheirVideoAndNoVideoStartsNothing() throws Exception {
        File privateVideo = call.newFile("private.mp4");
        call.prefs.edit().putString("key_uriPrivateNumVideo", privateVideo.getPath()).commit();

        // An unknown number gets the any-caller video from key_uriAllVideo and the display name
        // "Unknown".
        CallerInfo unknown = CallSimulator.callerOf(call.ring("+44 20 7946 0000"));
        assertEquals(call.anyVideo.getPath(), unknown.videoPath);
        assertEquals("Unknown", unknown.displayName);
        // a known contact without a video of its own falls back to the any-caller video too
        call.phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        CallerInfo boris = CallSimulator.callerOf(call.ring("+1 555 010 0002"));
        assertEquals("Boris Chen", boris.displayName);
        assertEquals(call.anyVideo.getPath(), boris.videoPath);

        // Each ring is preceded by an idle state, as on a real phone, so the handler sees a fresh
        // ringing transition every time.
        call.phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        // A null incoming number is the hidden caller case, which takes the video from
        // key_uriPrivateNumVideo.
        CallerInfo hidden = CallSimulator.callerOf(call.ring(null));
        assertEquals(privateVideo.getPath(), hidden.videoPath);

        call.phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        // With the any-caller file gone, the unknown caller has no video, and ring returns null
        // because no starter service was started.
        assertTrue(call.anyVideo.delete());
        assertNull(call.ring("+44 20 7946 0000"));
    }

    @Test
    public void callStateListenerServiceStartsTheRinger() {
        // Here the call comes through TelephonyManager's call state rather than the broadcast. The
        // test expects this service to pick up the state that the shadow's setCallState sets.
        Robolectric.buildService(ServicePhoneStateListener.class).create().startCommand(0, 1);
        TelephonyManager telephony = (TelephonyManager) call.app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, CallSimulator.ANNA);
        shadowOf(Looper.getMainLooper()).idle();
        Intent starter = shadowOf(call.app).getNextStartedService();
        assertEquals("Anna Berg", CallSimulator.callerOf(starter).displayName);
    }

    @Test
    public void screenDelayPassesWithoutHoldingTheMainThread() {
        call.prefs.edit().putInt("delayScreenMs", 2000).commit();
        // Wall-clock timing: if the starter waited out the 2000 ms delay on the calling thread,
        // runStarter would take at least 2000 ms and break the 1000 ms bound.
        long before = System.currentTimeMillis();
        call.runStarter(call.ring(CallSimulator.ANNA));
        assertTrue(System.currentTimeMillis() - before < 1000);
        assertNull(shadowOf(call.app).getNextStartedActivity());
        // Advancing the looper clock by the full 2000 ms runs the posted start of the ringer
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNotNull(shadowOf(call.app).getNextStartedActivity());
    }

    @Test
    public void inactiveAppIgnoresTheCall() {
        // With isActive false, ring returns null, so nothing is started for the call.
        call.prefs.edit().putBoolean("isActive", false).commit();
        assertNull(call.ring(CallSimulator.ANNA));
    }

    @Test
    public void floatViewShowsWindowAndIdleClosesItAndRestoresTheRinger() throws Exception {
        // Waits out the restores left by earlier tests so that they cannot reset the ring volume
        // in the middle of this test.
        CallSimulator.settleRestores();
        // With ringtoneNoSound on, the ring volume is expected to drop from 5 to 0 while ringing
        // and go back to 5 after the call goes idle.
        call.prefs.edit().putBoolean("useFloatVideoView", true).putBoolean("ringtoneNoSound", true).commit();
        AudioManager audio = (AudioManager) call.app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);

        call.runStarter(call.ring(CallSimulator.ANNA));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
        Intent floatIntent = shadowOf(call.app).getNextStartedService();
        assertEquals(RingerFloatService.class.getName(), component(floatIntent));
        ServiceController<RingerFloatService> floatService =
                Robolectric.buildService(RingerFloatService.class, floatIntent).create().startCommand(0, 1);
        // The window manager shadow lists the views the float service added, so the test can count
        // the overlay windows.
        ShadowWindowManagerImpl windows = Shadow.extract(
                floatService.get().getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        assertEquals(1, views.size());
        assertNotNull(views.get(0).findViewById(IdRes.videoView));
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                ((WindowManager.LayoutParams) views.get(0).getLayoutParams()).type);
        // a second start replaces the window
        floatService.startCommand(0, 2);
        // Still one view after the second start, so the old window was removed before the new one
        // was added.
        assertEquals(1, windows.getViews().size());

        // Idle must ask the float service to stop; destroy then has to remove its window.
        call.phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(RingerFloatService.class.getName(), component(shadowOf(call.app).getNextStoppedService()));
        floatService.destroy();
        assertTrue(windows.getViews().isEmpty());
        // Polls up to 40 times every 50 ms, about 2 s, for the background restore to bring the
        // volume back to 5.
        for (int i = 0; i < 40 && audio.getStreamVolume(AudioManager.STREAM_RING) != 5; i++) {
            Thread.sleep(50);
        }
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void crashDuringCallRestoresRingerStopsFloatAndReachesPreviousHandler() throws Exception {
        CallSimulator.settleRestores();
        AudioManager audio = (AudioManager) call.app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 4, 0);
        // Two silences before any restore: the later check for 4 rather than 0 shows that the
        // restore returns to the level from before the first silence, not to the already silenced
        // one.
        RingerVolumeManager.silenceRinger(call.app, false);
        // a second call rings before the first one is restored
        RingerVolumeManager.silenceRinger(call.app, false);
        final Throwable[] seen = new Throwable[1];
        UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Set first, so that UncaughtCrashHandler.install finds this recorder as the previous
        // default handler.
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                seen[0] = error;
            }
        });
        try {
            UncaughtCrashHandler.install(call.app);
            RuntimeException crash = new RuntimeException("boom");
            // Calls the installed handler directly instead of throwing, so the test thread lives
            // on to check the effects.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // assertSame proves the very crash object was passed on to the previous handler.
            assertSame(crash, seen[0]);
        } finally {
            // Puts back the runner's own handler even when an assertion fails, so later tests are
            // not affected.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(RingerFloatService.class.getName(), component(shadowOf(call.app).getNextStoppedService()));
        // Besides the volume and the stopped float service, the crash handling must leave the
        // ringer mode at normal.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }
}
