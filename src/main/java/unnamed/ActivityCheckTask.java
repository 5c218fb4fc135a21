/*
 * Checks whether the phone app's in-call screen is in front and, if so, starts the video ringer
 * through RingerActivityStarterService with the service's caller info. It starts the ringer only
 * when the service's static flags show it neither visible nor started, so repeated runs while it
 * is up do nothing.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;

import java.util.List;

import org.mitarex.avesha.vcicore.callhandler.RingerActivityStarterService;

public final class ActivityCheckTask implements Runnable {

    final RingerActivityStarterService service;

    public ActivityCheckTask(final RingerActivityStarterService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        final ActivityManager activityManager = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        // Asking for one task returns at most the front task; a null or empty list ends the run
        // with no action.
        final List<RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks != null && tasks.size() > 0) {
            final RunningTaskInfo taskInfo = tasks.get(0);
            if (taskInfo.topActivity.getPackageName().equals("com.android.phone")
                    && taskInfo.topActivity.getClassName().startsWith("com.android.phone")
                    && taskInfo.topActivity.getClassName().endsWith("InCallScreen")) {
                if (!RingerActivityStarterService.isRingerVisible() && !RingerActivityStarterService.isRingerStarted()) {
                    DebugLog.log();
                    RingerActivityStarterService.startRinger(service, RingerActivityStarterService.getCallerInfo(service));
                    // The log watch is cancelled only after the ringer has been started here.
                    RingerActivityStarterService.cancelLogWatcher(service);
                }
            }
        }
    }

}
