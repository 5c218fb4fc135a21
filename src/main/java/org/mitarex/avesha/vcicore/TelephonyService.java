package org.mitarex.avesha.vcicore;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;

/**
 * Answers and ends the ringing call and reads the network operator. The phone service's
 * ITelephony is used only where it has the legacy methods; otherwise TelecomManager is used.
 */
public class TelephonyService {

    /**
     * Returns null when the phone service can't be had or lacks any of the legacy methods.
     */
    public static ITelephony LoadITelephony(Context context) {
        // Any failure ends in null rather than an exception, including a missing hidden
        // getITelephony or a lookup that throws.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getITelephony is hidden, so it is found by reflection and made accessible before it
            // is invoked.
            Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            Object phone = getITelephony.invoke(telephonyManager);
            if (phone != null) {
                Class<?> type = phone.getClass();
                // Each lookup throws when the method is absent, which skips the cast and returns
                // null.
                type.getMethod("isRinging");
                type.getMethod("isOffhook");
                type.getMethod("showCallScreen");
                type.getMethod("answerRingingCall");
                type.getMethod("endCall");
                return (ITelephony) phone;
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * Without the legacy interface, answering falls back to TelecomManager only from API 26; below
     * that the call is left ringing.
     */
    public static void answerCall(Context context) throws RemoteException {
        ITelephony phone = LoadITelephony(context);
        if (phone != null)
            phone.answerRingingCall();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).acceptRingingCall();
    }

    /**
     * Without the legacy interface, ending falls back to TelecomManager only from API 28; below
     * that nothing happens.
     */
    public static void ignoreCall(Context context) throws RemoteException {
        ITelephony phone = LoadITelephony(context);
        if (phone != null)
            phone.endCall();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
    }

    public static String getNetworkOperatorName(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }
}
