/*
 * Launches the incoming-call ringer screen, with the caller data passed in the intent extra
 * "callerInfoParams". Each start picks one path from the settings. It can hand the caller to
 * RingerFloatService for a floating view. It can watch the log for the system call screen while a
 * waiting thread runs. Otherwise it posts a RingerStartTask after the configured delay. Helper
 * tasks reach this service through its static accessors, and the static ringerStarted and
 * ringerVisible flags record whether the ringer was launched and whether it is shown.
 */
package org.mitarex.avesha.vcicore.callhandler;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import org.mitarex.avesha.vcicore.CallerInfo;

import unnamed.ActivityCheckTask;
import unnamed.AppSettings;
import unnamed.DebugLog;
import unnamed.LogcatWatcher;
import unnamed.RingerFocusWaiter;
import unnamed.RingerStartTask;
import unnamed.ServiceLogListener;

public class RingerActivityStarterService extends Service {

    private static final String logTag = RingerActivityStarterService.class.getSimpleName();
    
    /**
     * Created only on the caller-detection path and null otherwise, which cancelLogWatcher checks.
     */
    private LogcatWatcher logWatcher; 
    
    private Bundle callerInfo;
    private AppSettings settings;

    /**
     * Process-wide flags, reset at the start of each detection run and read by helper tasks
     * through isRingerVisible and isRingerStarted.
     */
    private static boolean ringerVisible;
    private static boolean ringerStarted;
    
	/**
	 * One task per service instance, handed out through getRingerTask.
	 */
	private Runnable ringerTask = new ActivityCheckTask(this);
    
    static {
        ringerVisible = false;
        ringerStarted = false;
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onStart(final Intent intent, int startId) { 
        super.onStart(intent, startId);
        // Nothing happens for a null intent, which the system can pass when it restarts the
        // service.
        if (intent != null) {
            DebugLog.log();
            
            callerInfo = intent.getBundleExtra("callerInfoParams"); 
             
            settings = AppSettings.getInstance(this);
            if (settings.isUseFloatVideoView()) {
                CallerInfo ci = CallerInfo.fromBundle(callerInfo);
                RingerFloatService.startFloat(getApplicationContext(), ci);
            } else {
               	if (settings.isUseDetectCaller()) {
                    ringerStarted = false;
                    ringerVisible = false;

                    // The watch window starts 1000 ms before now, and the configured delay is
                    // passed along as the second argument.
                    long callStarted = System.currentTimeMillis() - 1000;
                    logWatcher = new LogcatWatcher("InCallScreen", "D", new ServiceLogListener(this));
                    logWatcher.start(callStarted, settings.getDelayScreenMs());
                   
                    // The waiting thread runs off the main thread, alongside the log watcher.
                    Thread runner = new Thread(new RingerFocusWaiter(this));
                    runner.start();
                } else {
                	String sleepMessage = logTag+": ringer delay, ms "+settings.getDelayScreenMs();
                	DebugLog.log();
                    // Posted with the configured delay, so the main thread goes on meanwhile.
                    new Handler().postDelayed(new RingerStartTask(this), settings.getDelayScreenMs());
                }
            }   
        }
    }
    
    public static void startRinger(Context ctx, Bundle callerInfo) {
        startRingerActivity(ctx, callerInfo);
    }
    
	public static void setRingerVisible(boolean visible) {
		ringerVisible = visible;
	}
	
    public static boolean isRingerVisible() {
        return ringerVisible;
    }
    
    private static void startRingerActivity(Context ctx, Bundle callerInfo) {
        DebugLog.log();

        Intent intent = buildRingerIntent(ctx, callerInfo);
        ctx.startActivity(intent);
        
        // Set as soon as startActivity returns, not when the screen appears; visibility is tracked
        // separately through setRingerVisible.
        ringerStarted = true;
    }
 
    public static void showPreviewRinger(Activity activity, Bundle callerInfo, String sender) {
        DebugLog.log();

        Intent intent = buildRingerIntent(activity, callerInfo);
        // A result cannot come back across tasks, so the preview opens in the caller's task.
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("change_initiator", sender);
        activity.startActivityForResult(intent, 33202);
    }
    
	public static void cancelLogWatcher(RingerActivityStarterService service) {
		if (service.logWatcher != null)
			service.logWatcher.cancel();
	}
	
	public static boolean isRingerStarted() {
		return ringerStarted;
	}
    
    private static Intent buildRingerIntent(Context ctx, Bundle callerInfo) {
        
        Intent intent;
        
        CallerInfo ci = CallerInfo.fromBundle(callerInfo);
        
        // Portrait videos go to RingerPortraitActivity when the info layout is flipped and to
        // RingerLanscapeActivity otherwise; all other videos go to RingerActivity.
        if (ci.portraitVideo){
            if (AppSettings.getInstance(ctx).isFlipInfoLayout())
            	intent = new Intent(ctx, RingerPortraitActivity.class);
            else
            	intent = new Intent(ctx, RingerLanscapeActivity.class);
        } else {
        	intent = new Intent(ctx, RingerActivity.class);
        }
        
        // FLAG_ACTIVITY_NEW_TASK is required because startRingerActivity may be given a
        // non-activity context such as this service. CLEAR_TOP clears anything above an existing
        // instance of the same ringer in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NO_USER_ACTION
                        | Intent.FLAG_FROM_BACKGROUND); 
        intent.putExtra("callerInfoParams", callerInfo);
        
        return intent;
    }

	public static String getTag() {
		return logTag;
	}
	
	/**
	 * Like the other static accessors below, this lets helper classes read the state of one
	 * service start.
	 */
	public static AppSettings getSettings(RingerActivityStarterService starter) {
		return starter.settings;
	}

	public static Runnable getRingerTask(RingerActivityStarterService starter) {
		return starter.ringerTask;
	}

	public static Bundle getCallerInfo(RingerActivityStarterService ringerActivityStarterService) {
		return ringerActivityStarterService.callerInfo;
	}

	public static LogcatWatcher getLogWatcher(RingerActivityStarterService ringerActivityStarterService) {
		return ringerActivityStarterService.logWatcher;
	}

}
