/*
 * Keeps a phone listener registered for call-state changes while this service lives. onCreate
 * subscribes it through the TelephonyManager and onDestroy unsubscribes it. onStartCommand returns
 * START_STICKY, so the system recreates the service after killing its process. Binding is refused,
 * so the service runs only when started. One CallStateHandler is held statically and handed out by
 * getCallStateHandler, so every caller in the process shares it.
 */
package org.mitarex.avesha.vcicore.callhandler;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import unnamed.AppPaths;
import unnamed.CallStateHandler;
import unnamed.ServicePhoneListener;

public class ServicePhoneStateListener extends Service {

    private static final String TAG = ServicePhoneStateListener.class
            .getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * One call state handler shared by the whole process, created when the class loads.
     */
    private static CallStateHandler callStateHandler = new CallStateHandler();

    public static CallStateHandler getCallStateHandler() {
        return callStateHandler;
    }

    private TelephonyManager telephonyManager;
    /**
     * This listener is built with this service during construction, before onCreate, so the object
     * registered in onCreate is the same one unregistered in onDestroy.
     */
    private PhoneStateListener phoneStateListener = new ServicePhoneListener(
            this);

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        AppPaths.prepare();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        AppPaths.prepare();
        telephonyManager.listen(phoneStateListener,
                PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppPaths.prepare();
        return START_STICKY; // run until explicitly stopped.
    }

}
