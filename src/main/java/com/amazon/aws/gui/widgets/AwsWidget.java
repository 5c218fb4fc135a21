/*
 * Keeps app widgets refreshed. When widgets are updated, it starts UpdateWidgetService once per
 * widget id for an immediate refresh and sets a repeating alarm for each id. When widgets are
 * deleted, it cancels those alarms. createUpdateIntent builds an equal PendingIntent for both
 * scheduling and cancelling, which is how cancelUpdates finds the alarms that scheduleUpdates set.
 */
package com.amazon.aws.gui.widgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import unnamed.AppLogSetup;

public class AwsWidget extends AppWidgetProvider
{
    private static final String logTag = AwsWidget.class.getSimpleName();
    private static String uriScheme = "AwsWidget";

    /**
     * 180 minutes gives 180 * 60 * 1000 = 10,800,000 ms, a three-hour interval that still fits in
     * an int.
     */
    private static int updateIntervalMinutes = 180;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds)
    {
        super.onDeleted(context, appWidgetIds);
        AppLogSetup.log();
        cancelUpdates(context, appWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        AppLogSetup.log();

        // The immediate refresh runs first; the alarms only cover later refreshes.
        startUpdateServices(context, appWidgetIds);
        scheduleUpdates(context, appWidgetIds);
    }

    private static PendingIntent createUpdateIntent(Context context, int appWidgetId)
    {
        Intent updateIntent = new Intent();
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]
                { appWidgetId });
        // Unique data per widget so each alarm keeps its own PendingIntent
        updateIntent.setData(Uri.withAppendedPath(Uri.parse(uriScheme + "://widget/id/"), String.valueOf(appWidgetId)));

        // AlarmManager matches alarms by Intent equality, which ignores extras, so the per-id data
        // URI is what lets cancelUpdates match this alarm; FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing matching PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private static void startUpdateServices(Context context, int[] appWidgetIds)
    {
        for (int widgetId : appWidgetIds)
        {
            Intent intent = new Intent(context, UpdateWidgetService.class);
            // Each service start carries a single id under this key, not an array.
            intent.putExtra("WidgetIds", widgetId);
            context.startService(intent);
        }
    }

    private static final void scheduleUpdates(Context context, int[] appWidgetIds)
    {
        AppLogSetup.log();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long updateInterval = updateIntervalMinutes * 60 * 1000;

        for (int i = 0; i < appWidgetIds.length; i++)
        {
            PendingIntent pendingIntent = createUpdateIntent(context, appWidgetIds[i]);
            // ELAPSED_REALTIME counts time since boot and does not wake a sleeping device, so a
            // due alarm fires at the next wake. Calling this again for the same id replaces the
            // earlier alarm instead of adding one. The first firing comes one full interval after
            // scheduling.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + updateInterval, updateInterval, pendingIntent);
        }
    }

    private static final void cancelUpdates(Context context, int[] appWidgetIds)
    {
        AppLogSetup.log();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        for (int i = 0; i < appWidgetIds.length; i++)
        {
            PendingIntent pendingIntent = createUpdateIntent(context, appWidgetIds[i]);
            alarmManager.cancel(pendingIntent);
        }
    }
}
