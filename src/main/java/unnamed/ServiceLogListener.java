/*
 * Log-line callback for RingerActivityStarterService that looks for the key strings onResume or
 * updateScreen and, on a match, starts the ringer with the service's caller info unless it has
 * already started.
 */
package unnamed;

import org.mitarex.avesha.vcicore.callhandler.RingerActivityStarterService;

public final class ServiceLogListener implements LogListener {

    final RingerActivityStarterService service;

    public ServiceLogListener(RingerActivityStarterService service) {
        this.service = service;
    }

    @Override
    public final void onLog(String msg) {
        DebugLog.log();
        // Either key string stops the log watcher, even when the ringer is already running.
        if (msg.contains("onResume") || msg.contains("updateScreen")) {
            StringBuilder buffer = new StringBuilder(new StringBuilder(String.valueOf(RingerActivityStarterService.getTag()))
                    .append(": LogListener,  find key string").toString());
            buffer.toString();
            DebugLog.log();
            // The watcher is stopped before startRinger is called.
            RingerActivityStarterService.getLogWatcher(service).stop();
            // The started flag is static and shared with ActivityCheckTask and RingerFocusWaiter,
            // which also start the ringer, so this skips the start when one of them got there
            // first.
            if (!RingerActivityStarterService.isRingerStarted()) {
                DebugLog.log();
                RingerActivityStarterService.startRinger(service, RingerActivityStarterService.getCallerInfo(service));
            }
        }
    }

}
