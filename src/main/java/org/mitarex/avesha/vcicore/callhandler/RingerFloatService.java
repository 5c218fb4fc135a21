/*
 * Shows the caller's video and contact card in a system overlay window pinned to the top of the
 * screen, so it appears above other apps. startFloat packs a CallerInfo into the start intent, and
 * each onStart rebuilds the overlay from it, replacing any earlier overlay and player. stopFloat
 * stops the service; onDestroy then removes the overlay, releases the player and restores the
 * ringer. A wake lock that is taken and released at once turns the screen on.
 */
package org.mitarex.avesha.vcicore.callhandler;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Iterator;

import org.mitarex.avesha.vcicore.CallerInfo;
import org.mitarex.avesha.vcicore.ui.ContactCardLayout;
import org.mitarex.avesha.vcicore.ui.VCIVideoView;

import unnamed.AppLogSetup;
import unnamed.AppPaths;
import unnamed.AppSettings;
import unnamed.DimensionIds;
import unnamed.FloatVideoCallback;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.RingerVolumeManager;
import unnamed.ToastTask;

public class RingerFloatService extends Service {

	private VCIVideoView videoView;
	/**
	 * The overlay root added to the window manager; onDestroy removes it and sets it to null.
	 */
	private View floatView;
	private CallerInfo callerInfo;
	private Handler handler = new Handler();
	private AppSettings settings;
	
	public static void stopFloat(Context context){
		Intent floatCallService = new Intent(context, RingerFloatService.class);
		context.stopService(floatCallService);
	}
	
	public static void startFloat(Context context, CallerInfo callerInfo){
		Intent floatCallService = new Intent(context, RingerFloatService.class);
		floatCallService.putExtras(callerInfo.toBundle());
		context.startService(floatCallService);
	}
	
	/**
	 * The toast is posted to the handler of the service's creating thread, so it is safe to call
	 * from other threads.
	 */
	public static void postToast(RingerFloatService service, int messageRes) {
		service.handler.post(new ToastTask(service, messageRes));
	}
	
	/**
	 * This is a started service; binding returns no interface.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		AppPaths.log();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		AppPaths.log();
		if (this.floatView != null) {
			((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(this.floatView);
			this.floatView = null;
		}
		if (videoView != null)
			videoView.release();
		RingerVolumeManager.restoreRingerAfter(this, 500);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		AppPaths.log();
		// When the intent is null, which can happen when the system restarts a service, the
		// current overlay is left as it is.
		if (intent != null) {
			
			settings = AppSettings.getInstance(getApplicationContext());
			callerInfo = CallerInfo.fromBundle(intent.getExtras());
			// A new start replaces the overlay and player of the previous one.
			if (floatView != null) {
				((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(floatView);
				videoView.release();
			}
			
			LayoutInflater inflater = LayoutInflater.from(this);
			floatView = inflater.inflate(LayoutRes.ringer_float, null);
			videoView = (VCIVideoView) floatView.findViewById(IdRes.videoView);
			videoView.start(callerInfo, new FloatVideoCallback(this));
			ContactCardLayout cardLayout = (ContactCardLayout) floatView.findViewById(IdRes.contactCardLayout);
			cardLayout.bindCallerInfo(callerInfo, settings);
			FrameLayout flbackground = (FrameLayout) floatView.findViewById(IdRes.flMain);
			flbackground.setBackgroundColor(settings.getRingerBgrColor());
			
			final Context context = this.getApplicationContext();
			final Resources resources = context.getResources();
			
			int margin = resources.getDimensionPixelSize(DimensionIds.ringer_float_margin);
			int senseMargin = resources.getDimensionPixelSize(DimensionIds.ringer_float_margin_sense);
			DisplayMetrics metrix = resources.getDisplayMetrics();
			// Without the detected launcher the overlay is two thirds of the screen height less a
			// margin. For example, 800 pixels with a 20-pixel margin gives 1600 / 3 = 533, then
			// 513.
			int defaultHeight = ((metrix.heightPixels * 2) / 3) - margin;  
			
			// Detect the HTC Sense home launcher once and cache the result
			if (AppLogSetup.isHtcLauncher == null) {
				// The result is cached in a static field, so the query runs once per process; it
				// is set to false before the search, so it is never null afterwards.
				AppLogSetup.isHtcLauncher = false;
				PackageManager packageManager = context.getPackageManager();
				Intent homeIntent = new Intent("android.intent.action.MAIN");
				homeIntent.addCategory("android.intent.category.HOME");
				Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(homeIntent, PackageManager.MATCH_DEFAULT_ONLY).iterator();
				while (iterator.hasNext()) {
					ResolveInfo info = iterator.next();
					if (info.activityInfo != null && "com.htc.launcher.Launcher".equals(info.activityInfo.name)) {
						AppLogSetup.isHtcLauncher = true;
						break;
					}
				}
			}
			
			int height;
			if(AppLogSetup.isHtcLauncher.booleanValue())
			{
				// With that launcher the overlay takes the full screen height less a separate
				// margin.
				height = metrix.heightPixels - senseMargin;
			}
			else
			{
				height = defaultHeight;
			}
			
			// Full width, the computed height and top gravity; a system overlay draws above other
			// windows, and the translucent format lets transparent areas show through.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, height, WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
			params.gravity = Gravity.TOP;
			((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(floatView, params);
			
			// Acquiring and at once releasing a full wake lock with ACQUIRE_CAUSES_WAKEUP turns
			// the screen on without holding it on. Any failure, such as a missing permission, is
			// printed and ignored.
			try {
				PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);		    
			    PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "videocallid");
	            wl.acquire();
	            wl.release();
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
	}
}
