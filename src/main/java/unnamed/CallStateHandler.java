/*
 * Turns phone-state broadcast strings into TelephonyManager call-state constants and reacts to
 * each transition from the previous state. Only an idle-to-ringing transition starts the video
 * ringer; any move to idle, and ringing to offhook, closes it. The call state, the lock flag and a
 * short-lived caller-info cache are static, so they persist between broadcasts within the process.
 * Starting resolves caller info, may silence the ringer, turns the lock_pattern_autolock setting
 * off, wakes the screen and hands the info to RingerActivityStarterService; closing turns that
 * setting back on and stops the ringer activity and float service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.mitarex.avesha.vcicore.CallerInfo;
import org.mitarex.avesha.vcicore.callhandler.RingerActivityStarterService;
import org.mitarex.avesha.vcicore.callhandler.RingerBaseActivity;
import org.mitarex.avesha.vcicore.callhandler.RingerFloatService;

public class CallStateHandler {

    private static final String logTag = CallStateHandler.class.getSimpleName();
    /**
     * Starts idle, so the first ringing broadcast after the process starts is treated as
     * idle-to-ringing.
     */
    private static int callState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * True only when this class itself changed the autolock setting from 1 to 0; closeRinger uses
     * it to put the setting back.
     */
    private static boolean lockPatternWasEnabled = false;
    /**
     * Wall-clock time of the last cache fill, compared against callerCacheMillis.
     */
    private static long lastCallerTime = 0;
    private static int callerCacheMillis = 5000;
    private static CallerInfo cachedCallerInfo = null;
    private static String cachedNumber = null;

    public static void onCallStateChanged(Context context, String phoneState, String calledNumber) {
        // While the app is inactive nothing is tracked, so callState keeps its old value and the
        // next active broadcast is compared against it.
        if (!AppSettings.getInstance(context).isActive()) {
            DebugLog.log();
        } else {
            int previousCallState = CallStateHandler.callState;
            // A phoneState matching none of the three extras leaves callState unchanged; for
            // example, previous RINGING plus an unknown string becomes RINGING to RINGING, which
            // only logs.
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(phoneState)) {
                CallStateHandler.callState = TelephonyManager.CALL_STATE_IDLE;
            } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(phoneState)) {
                CallStateHandler.callState = TelephonyManager.CALL_STATE_RINGING;
            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(phoneState)) {
                CallStateHandler.callState = TelephonyManager.CALL_STATE_OFFHOOK;
            }
            // The outer switch picks the old state and the inner one the new state; idle to idle
            // also closes, so a stray idle broadcast clears any leftover ringer.
            switch (previousCallState) {
                case TelephonyManager.CALL_STATE_IDLE:
                    switch (CallStateHandler.callState) {
                        case TelephonyManager.CALL_STATE_IDLE:
                            closeRinger(context);
                            break;
                        case TelephonyManager.CALL_STATE_RINGING:
                            startRingtone(context, calledNumber);
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            // outgoing call
                            DebugLog.log();
                            break;
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    switch (CallStateHandler.callState) {
                        case TelephonyManager.CALL_STATE_IDLE:
                            closeRinger(context);
                            break;
                        case TelephonyManager.CALL_STATE_RINGING:
                            DebugLog.log();
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            // remove ringer when call is answered
                            closeRinger(context);
                            DebugLog.log();
                            break;
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    switch (CallStateHandler.callState) {
                        case TelephonyManager.CALL_STATE_IDLE:
                            // call ended
                            closeRinger(context);
                            break;
                        case TelephonyManager.CALL_STATE_RINGING:
                            // incoming call during an active call
                            DebugLog.log();
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            DebugLog.log();
                            break;
                    }
                    break;
            }
        }
    }

    private static void closeRinger(Context context) {
        // Only a value this class changed is written back; if putInt fails the flag stays set and
        // the next close tries again.
        if (lockPatternWasEnabled) {
            boolean result = Settings.System.putInt(context.getContentResolver(), "lock_pattern_autolock", 1);
            if (result) {
                lockPatternWasEnabled = false;
                DebugLog.log();
            }
        }
        RingerBaseActivity.finishRinger();
        DebugLog.log();
        RingerFloatService.stopFloat(context);
    }

    private static void startRingtone(Context context, String phoneNumber) {
        // When the ringer activity already has focus, a new ringing broadcast leaves the visible
        // ringer as it is.
        if (RingerBaseActivity.isActivityFocused()) {
            DebugLog.log();
        } else {
            DebugLog.log();

            AppSettings appSettings = AppSettings.getInstance(context);
            // The same number within 5000 ms reuses the earlier info.
            if (CallStateHandler.cachedCallerInfo == null || !TextUtils.equals(phoneNumber, CallStateHandler.cachedNumber) || (System.currentTimeMillis() - CallStateHandler.lastCallerTime) > callerCacheMillis) {
                CallStateHandler.cachedCallerInfo = CallerInfo.buildInfo(context, phoneNumber, appSettings);
                CallStateHandler.cachedNumber = phoneNumber;
                CallStateHandler.lastCallerTime = System.currentTimeMillis();
            }

            // get info about caller
            final CallerInfo caller = CallStateHandler.cachedCallerInfo;
            // A caller without a video file ends the method with no silencing, settings change or
            // service start.
            if (caller.videoFileExists) {

                if (caller.ringtoneNoSound) {
                    RingerVolumeManager.silenceRinger(context, appSettings.isMaxMusicVolume());
                    DebugLog.log();
                }

                // disable pattern (if set)
                int autolock = 0;
                try {
                    // A missing setting throws and leaves autolock at 0, so nothing is changed.
                    autolock = Settings.System.getInt(context.getContentResolver(), "lock_pattern_autolock");
                } catch (Settings.SettingNotFoundException ignored) {
                }
                if (autolock == 1) {
                    // Storing the putInt result means closeRinger restores only a change that took
                    // effect.
                    CallStateHandler.lockPatternWasEnabled = Settings.System.putInt(context.getContentResolver(), "lock_pattern_autolock", 0);
                    DebugLog.log();
                }

                try {
                    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    // userActivity with the current uptime wakes an off screen; any failure is
                    // only printed.
                    if (!powerManager.isScreenOn()) {
                        powerManager.userActivity(SystemClock.uptimeMillis(), false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                Intent starterIntent = new Intent(context, RingerActivityStarterService.class);
                // The caller info goes to the service as a Bundle under the extra key
                // callerInfoParams.
                starterIntent.putExtra("callerInfoParams", caller.toBundle());
                context.startService(starterIntent);
            }
        }
    }

}
