package org.mitarex.avesha.vcicore.callhandler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import host.ContactsProviderStandIn;

import java.io.File;

import org.junit.rules.TemporaryFolder;
import org.mitarex.avesha.vcicore.CallerInfo;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Simulates an incoming call as the system delivers it: settings, the phone-state broadcast, started components.
 * As a test rule it starts each test from a quiet phone, with its files in a fresh folder.
 */
final class CallSimulator extends TemporaryFolder {
    /**
     * Matches the contact Anna Berg, whom the tests expect this number to resolve to.
     */
    static final String ANNA = "+1 555 010 0001";

    /**
     * Created when the rule is built inside the test's sandbox, so each test gets its own
     * application and preferences.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    File anyVideo;

    @Override
    protected void before() throws Throwable {
        // The folder must exist before newFile() can be called below.
        super.before();
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        anyVideo = newFile("any.mp4");
        // Active, with an any-caller video, no float window, no caller detection and no screen
        // delay. commit() writes at once, so the first ring sees these settings.
        prefs.edit().putBoolean("isActive", true).putString("key_uriAllVideo", anyVideo.getPath())
                .putBoolean("useFloatVideoView", false).putBoolean("useDetectCaller", false)
                .putInt("delayScreenMs", 0).commit();
        // the call state machine, the ringer screen and the telecom counters are static: start from a quiet phone
        ReflectionHelpers.setStaticField(unnamed.CallStateHandler.class, "callState", TelephonyManager.CALL_STATE_IDLE);
        ReflectionHelpers.setStaticField(unnamed.CallStateHandler.class, "cachedCallerInfo", null);
        ReflectionHelpers.setStaticField(RingerBaseActivity.class, "activeInstance", null);
        // Static counters, so they carry over between tests unless reset here.
        CountingTelecomManager.accepted = 0;
        CountingTelecomManager.ended = 0;
    }

    void phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // The phone-state receiver runs on the main looper, so the broadcast is handled before
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rings from the number; returns the starter service's intent, or null when nothing was started. */
    Intent ring(String number) {
        // the caller looked up within the last 5 s is reused for the same number: each ring looks up anew
        ReflectionHelpers.setStaticField(unnamed.CallStateHandler.class, "cachedCallerInfo", null);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
        // Taking the started service off the queue means each ring returns only its own start.
        return shadowOf(app).getNextStartedService();
    }

    static CallerInfo callerOf(Intent starter) {
        return CallerInfo.fromBundle(starter.getBundleExtra("callerInfoParams"));
    }

    /** Runs the starter service on its intent as the system would. */
    void runStarter(Intent starter) {
        // Runs with flags 0 and start id 1, as for a first start.
        Robolectric.buildService(RingerActivityStarterService.class, starter).create().startCommand(0, 1);
    }

    /** Rings from the number, runs the starter and opens the ringer screen it asks for. */
    ActivityController<? extends Activity> openRinger(String number) throws ClassNotFoundException {
        runStarter(ring(number));
        Intent screen = shadowOf(app).getNextStartedActivity();
        // The starter decides which ringer activity to open, so the class is read from its intent.
        Class<? extends Activity> type = Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, screen).setup();
    }

    /** Lets the delayed ringer restores of earlier tests (500 ms threads) run out before volumes are checked. */
    static void settleRestores() throws InterruptedException {
        // 700 ms exceeds the 500 ms restore delay by a 200 ms margin.
        Thread.sleep(700);
    }
}
