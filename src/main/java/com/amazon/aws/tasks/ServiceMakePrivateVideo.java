/*
 * Makes a stored file private after a delay. scheduleMakePrivate sets a one-shot alarm that, ten
 * minutes later, starts this service with the file name. Each start hands that name to a
 * MakePrivateRunnable on a new thread.
 */
package com.amazon.aws.tasks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import unnamed.AppLogSetup;
import unnamed.MakePrivateRunnable;

public class ServiceMakePrivateVideo extends Service
{
    private static final String logTag = ServiceMakePrivateVideo.class.getSimpleName();
    private static int delayMinutes = 10;

    public static void scheduleMakePrivate(Context context, String fileName)
    {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 10 * 60 * 1000 = 600,000 ms after the call.
        long delayInterval = delayMinutes * 60 * 1000;

        Intent intent = new Intent(context, ServiceMakePrivateVideo.class);
        intent.putExtra("object_name", fileName);

        // Intents that differ only in extras match the same PendingIntent, so each file name gets
        // its own request code and alarm; a second call for the same name moves its alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context, fileName.hashCode(), intent, 0);
        // ELAPSED_REALTIME does not wake the device, so on a sleeping device the job runs at the
        // next wake.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delayInterval, pendingIntent);
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);
        AppLogSetup.log();
        handleStart(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        AppLogSetup.log();
        handleStart(intent);
        // Not calling super keeps the base onStartCommand from also calling onStart, so
        // handleStart runs once per start; START_NOT_STICKY means a killed process is not
        // restarted just to redeliver this start.
        return Service.START_NOT_STICKY;
    }

    private void handleStart(Intent intent)
    {
        AppLogSetup.log();

        String fileName = intent.getStringExtra("object_name");

        // A null or empty name starts no thread.
        if (!TextUtils.isEmpty(fileName))
        {
            Runnable makePrivateRunnable = new MakePrivateRunnable(this, fileName);

            Thread makePrivateThread = new Thread(makePrivateRunnable);
            // The work runs off the main thread, and the service callback returns at once.
            makePrivateThread.start();
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
