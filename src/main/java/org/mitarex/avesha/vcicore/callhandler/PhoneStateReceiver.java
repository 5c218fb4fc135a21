/*
 * Forwards each phone-state broadcast's call-state and incoming-number extras, together with the
 * context, to one CallStateHandler shared by all receiver instances.
 */
package org.mitarex.avesha.vcicore.callhandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import unnamed.CallStateHandler;
import unnamed.DebugLog;

public class PhoneStateReceiver extends BroadcastReceiver {

    private static final String logTag = PhoneStateReceiver.class.getSimpleName();

    /**
     * Static, so one handler and any state it keeps is shared by every receiver instance in the
     * process.
     */
    private static CallStateHandler callHandler = new CallStateHandler();

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.log();

        String extraState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Either extra may be null when it is absent; both are passed on unchecked.
        String extraNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        callHandler.onCallStateChanged(context, extraState, extraNumber);
    }
}
