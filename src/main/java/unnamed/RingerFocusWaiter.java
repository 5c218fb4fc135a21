/*
 * Repeatedly posts the service's ringer task to a Handler and polls whether the ringer activity
 * has focus, for at most the configured screen delay. The Handler is bound to the looper of the
 * thread that builds this object, and this loop blocks with sleeps, so it has to run on a
 * different thread for the posts to run meanwhile. After the loop it starts the ringer if nothing
 * has yet, and it cancels the log watcher in every case.
 */
package unnamed;

import android.os.Handler;

import org.mitarex.avesha.vcicore.callhandler.RingerActivityStarterService;
import org.mitarex.avesha.vcicore.callhandler.RingerBaseActivity;

public final class RingerFocusWaiter implements Runnable {

    final RingerActivityStarterService service;
    Handler handler;

    public RingerFocusWaiter(final RingerActivityStarterService service) {
        this.service = service;
        this.handler = new Handler();
    }

    @Override
    public final void run() {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < RingerActivityStarterService.getSettings(service).getDelayScreenMs()) {
            handler.post(RingerActivityStarterService.getRingerTask(service));
            if (RingerActivityStarterService.isRingerStarted()) {
                try {
                    // Once the ringer has started, an extra 150 ms pause comes before the focus
                    // check.
                    Thread.sleep(150);
                } catch (InterruptedException e1) {
                }
            }
            RingerActivityStarterService.setRingerVisible(RingerBaseActivity.isActivityFocused());
            if (RingerActivityStarterService.isRingerVisible()) {
                DebugLog.log();
                break;
            } else {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e1) {
                }
            }
        }
        if (!RingerActivityStarterService.isRingerStarted()) {
            DebugLog.log();
            RingerActivityStarterService.startRinger(service, RingerActivityStarterService.getCallerInfo(service));
        }
        RingerActivityStarterService.cancelLogWatcher(service);
    }

}
