package unnamed;

import org.mitarex.avesha.vcicore.callhandler.RingerActivityStarterService;

/**
 * Starts the ringer for the service's caller once the screen delay it was posted with has passed.
 */
public final class RingerStartTask implements Runnable {

    final RingerActivityStarterService service;

    public RingerStartTask(final RingerActivityStarterService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // Caller info is read when the task runs, not when it was posted, so it is the service's
        // current caller.
        RingerActivityStarterService.startRinger(service, RingerActivityStarterService.getCallerInfo(service));
    }

}
