/*
 * Refreshes one widget from a start intent. handleStart records the target widget id, picks the
 * top-video category after the one last saved in preferences, and runs a TopVideoWidgetTask with
 * this service. updateWidgetViews builds the RemoteViews for that category's video, including a
 * five-star rating image from buildRatingBitmap, and pushes them to the recorded id. saveTopType
 * stores the ordinal that the next start advances from.
 */
package com.amazon.aws.gui.widgets;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.amazon.aws.gui.VideoListActivity;

import unnamed.DrawableRes;
import unnamed.IdRes;
import unnamed.AppLogSetup;
import unnamed.DbItemVideo;
import unnamed.LayoutRes;
import unnamed.TopVideoType;
import unnamed.TopVideoWidgetTask;

public class UpdateWidgetService extends Service
{
    private static final String logTag = UpdateWidgetService.class.getSimpleName();

    /**
     * Shared by handleStart and updateWidgetViews; each start overwrites it, so views go to
     * whichever id the latest start set.
     */
    private int widgetId;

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
        // The base onStartCommand would call onStart, so not calling super here keeps handleStart
        // to one run per start; onStart remains for platforms that call it directly.
        handleStart(intent);
        return Service.START_NOT_STICKY;
    }

    private void handleStart(Intent intent)
    {
        AppLogSetup.log();

        // A missing extra yields widget id 0.
        widgetId = intent.getIntExtra("WidgetIds", 0);
        Context context = getApplicationContext();
        SharedPreferences preferences = getSharedPreferences(getPrefsName(), MODE_PRIVATE);
        int lastTopId = preferences.getInt("lastTopType", -1);
        // With no saved value the default -1 becomes 0; with, say, three types and a saved 2, it
        // becomes 3 and wraps to 0 below. The saved value only moves when saveTopType is called.
        int nextTopId = ++lastTopId;
        // Cycle through the top types, wrapping to the first one
        if (nextTopId > TopVideoType.values().length - 1)
        {
            nextTopId = 0;
        }

        TopVideoType nextTopType = TopVideoType.values()[nextTopId];
        TopVideoWidgetTask loadTop = new TopVideoWidgetTask(this, context, nextTopType);
        loadTop.execute();
    }

    public static void saveTopType(UpdateWidgetService service, TopVideoType topType)
    {
        SharedPreferences preferences = service.getSharedPreferences(service.getPrefsName(), MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("lastTopType", topType.ordinal());
        // commit writes to storage synchronously, so the next start reads the new ordinal.
        editor.commit();
    }

    private String getPrefsName()
    {
        return getPackageName() + ".AwsWidget";
    }

    public final void updateWidgetViews(Context context, DbItemVideo dbVideo, TopVideoType topType)
    {
        RemoteViews widgetViews = new RemoteViews(context.getPackageName(), LayoutRes.aws_widget);

        // With a null video the layout keeps its default content, but the click handler and the
        // widget update below still apply.
        if (dbVideo != null)
        {
            int captionResId = topType.captionResId;
            Resources res = context.getResources();
            widgetViews.setTextViewText(IdRes.tvTopCaption, res.getString(captionResId));
            widgetViews.setTextViewText(IdRes.tvDownloaded, dbVideo.getDownloadCountText());
            if (dbVideo.hasThumbnail() && dbVideo.isThumbnailFile())
            {
                widgetViews.setImageViewUri(IdRes.ivVideoFrame, Uri.parse(dbVideo.getThumbnailPath()));
            }
            else
            {
                widgetViews.setImageViewResource(IdRes.ivVideoFrame, DrawableRes.aws_video_thimb);
            }

            widgetViews.setTextViewText(IdRes.tvCaption, dbVideo.getName());
            widgetViews.setTextViewText(IdRes.tvFileSize, dbVideo.getSizeText(context));
            widgetViews.setTextViewText(IdRes.tvScoreCount, dbVideo.getScoreCountText());

            // The cast truncates, so an average of 3.7 lights three stars.
            int rate = (int) dbVideo.getAverageScore();
            Bitmap bitmapRating = buildRatingBitmap(context, rate);
            if (bitmapRating != null)
            {
                widgetViews.setImageViewBitmap(IdRes.ivRatingBag, bitmapRating);
            }
        }

        Intent defineIntent = new Intent(context, VideoListActivity.class);
        // Request code 0 and no flags, so every widget gets the same PendingIntent, which opens
        // the video list.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, defineIntent, 0);

        widgetViews.setOnClickPendingIntent(IdRes.llAwsWidget, pendingIntent);

        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        widgetManager.updateAppWidget(widgetId, widgetViews);
    }

    private static Bitmap buildRatingBitmap(Context context, int rate)
    {
        int starGap = 1;

        Bitmap bitmapOff = BitmapFactory.decodeResource(context.getResources(), DrawableRes.rate_star_small_off);
        Bitmap bitmapOn = BitmapFactory.decodeResource(context.getResources(), DrawableRes.rate_star_small_on);

        int height = bitmapOff.getHeight();
        int srcWidth = bitmapOff.getWidth();
        // Five stars with four one-pixel gaps: a 10-pixel star gives 5 * 10 + 4 = 54 pixels.
        int width = bitmapOff.getWidth() * 5 + 4 * starGap;

        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        int posx = 0;
        for (int i = 0; i < 5; i++)
        {
            // Pre-decrement lights star i while i < rate: rate 3 gives on, on, on, off, off; 0 or
            // less lights none and 5 or more lights all.
            canvas.drawBitmap((--rate >= 0 ? bitmapOn : bitmapOff), posx, 0, null);
            posx += srcWidth + starGap;
        }

        // The stars are already drawn into resultBitmap, so the source bitmaps can be released.
        bitmapOff.recycle();
        bitmapOn.recycle();

        return resultBitmap;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

}
