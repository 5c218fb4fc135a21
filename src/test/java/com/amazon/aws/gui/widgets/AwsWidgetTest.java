/*
 * Robolectric tests of the home-screen widget. Adding a widget starts UpdateWidgetService, which
 * the tests run by hand before reading the views it filled: captions, counts, size, thumbnail and
 * a drawn star bar. Each update alternates between a top-downloads list and a top-rated list.
 * Further tests check the repeating alarm that triggers refreshes, its removal when the widget is
 * deleted, and that the loading layout stays when there is no network.
 */
package com.amazon.aws.gui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.aws.gui.VideoListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.CloudFixture;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.StringRes;
import unnamed.MediaKind;
import unnamed.VideoInfo;
import unnamed.VideoRecords;
import unnamed.VideoStorage;

@RunWith(RobolectricTestRunner.class)
public class AwsWidgetTest {

    @Rule
    public CloudFixture cloud = new CloudFixture();

    private final Application app = cloud.app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        // The shadow manager creates widgets, keeps the views pushed to them and returns each
        // widget's provider.
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /** Runs the update service the widget started, as the system would. */
    private void runStartedUpdate() {
        // Robolectric records started services without running them. So the intent is taken from
        // the shadow and its target checked, then the service is built, created and given one
        // start command with start id 1. Idling the main looper then runs whatever it posted.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateWidgetService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(UpdateWidgetService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void updateShowsTopVideosInTurnWithThumbnailAndStars() throws Exception {
        File png = cloud.newFile("frame.jpg");
        FileOutputStream out = new FileOutputStream(png);
        // Fixed image bytes are written to a file and uploaded as a thumbnail, so the widget has
        // an image to fetch and decode for the top video.
        out.write(java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        out.close();
        String thumbKey = VideoStorage.uploadFile(MediaKind.THUMBANILS, png.getPath(), new Handler(Looper.getMainLooper()));
        VideoInfo top = VideoInfo.create("dev-bob", "Most downloaded", "bob", "key-top.mp4", 2048, thumbKey, 1);
        top.setChecked(true);
        // Seven downloads and a single score of 3, which the widget must show as 7 and (1).
        for (int i = 0; i < 7; i++) {
            top.addDownloaded();
        }
        top.addScore(3);
        VideoRecords.insertVideo(top);
        CloudFixture.video("dev-carl", "Best rated", 5, 1024, 1, 9, true);
        CloudFixture.video("dev-dan", "Hidden", 0, 1024, 90, 20, false);

        // Creating the widget runs its update, which starts the service while the widget still has
        // the loading layout.
        int id = widgets.createWidget(AwsWidget.class, LayoutRes.widget_loading);
        runStartedUpdate();

        View widget = widgets.getViewFor(id);
        assertEquals("Top downloads", text(widget, IdRes.tvTopCaption));
        assertEquals("Most downloaded", text(widget, IdRes.tvCaption));
        assertEquals("7", text(widget, IdRes.tvDownloaded));
        assertEquals("(1)", text(widget, IdRes.tvScoreCount));
        assertEquals(CloudFixture.read(top).getSizeText(app), text(widget, IdRes.tvFileSize));
        // The thumbnail must have been fetched to its stored path before the frame image shows.
        assertTrue(new File(CloudFixture.read(top).getThumbnailPath()).exists());
        assertNotNull(((ImageView) widget.findViewById(IdRes.ivVideoFrame)).getDrawable());
        // three lit and two dark stars of 12 px with 1 px gaps
        BitmapDrawable stars = (BitmapDrawable) ((ImageView) widget.findViewById(IdRes.ivRatingBag)).getDrawable();
        // Five stars of 12 px plus four gaps of 1 px give 60 + 4 = 64 px.
        assertEquals(5 * 12 + 4, stars.getBitmap().getWidth());

        // A second update broadcast for the same id makes the next run switch to the top-rated
        // list.
        widgets.getAppWidgetProviderFor(id).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        runStartedUpdate();
        assertEquals("Top rated", text(widgets.getViewFor(id), IdRes.tvTopCaption));
        assertEquals("Best rated", text(widgets.getViewFor(id), IdRes.tvCaption));

        // A click on the widget's root layout opens the video list.
        widgets.getViewFor(id).findViewById(IdRes.llAwsWidget).performClick();
        assertEquals(VideoListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alarmRefreshesTheWidgetUntilItIsDeleted() throws Exception {
        int id = widgets.createWidget(AwsWidget.class, LayoutRes.widget_loading);
        // Drops the service start that creation caused, so the start asserted later can only come
        // from the alarm's broadcast.
        shadowOf(app).clearStartedServices();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // The alarm repeats every 180 minutes, which is 10,800,000 ms.
        assertEquals(180 * 60 * 1000L, scheduled.get(0).getIntervalMs());
        Intent broadcast = shadowOf(scheduled.get(0).operation).getSavedIntent();
        // The widget id in the data URI makes each widget's alarm intent differ, so the alarms of
        // two widgets stay separate.
        assertEquals("AwsWidget://widget/id/" + id, broadcast.getData().toString());

        // the alarm's broadcast matches the widget's data-scheme filter (Robolectric's own receiver
        // registration drops data filters, so it is handed to the widget directly)
        List<ResolveInfo> targets = app.getPackageManager().queryBroadcastReceivers(broadcast, 0);
        assertEquals(AwsWidget.class.getName(), targets.get(0).activityInfo.name);
        widgets.getAppWidgetProviderFor(id).onReceive(app, broadcast);
        assertEquals(UpdateWidgetService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        widgets.getAppWidgetProviderFor(id).onReceive(app,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // Deleting the widget must cancel its alarm.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void offlineTheWidgetKeepsItsLoadingLayout() throws Exception {
        CloudFixture.video("dev-bob", "Song", 1, 1024, 3, 4, true);
        // With no active network, the update must leave the loading layout in place.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        int id = widgets.createWidget(AwsWidget.class, LayoutRes.widget_loading);
        runStartedUpdate();

        View widget = widgets.getViewFor(id);
        // The loading layout has no caption view, so null here shows the update never replaced it.
        // Its first child still shows the loading text.
        assertNull(widget.findViewById(IdRes.tvCaption));
        assertEquals(app.getString(StringRes.aws_loading), ((TextView) ((ViewGroup) widget).getChildAt(0)).getText().toString());
    }
}
