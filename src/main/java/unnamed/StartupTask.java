/*
 * Begins a session and restores state on the agent, then may queue a delayed follow-up and start
 * the scheduler.
 */
package unnamed;

import android.content.Context;

final class StartupTask implements Runnable {
    final AnalyticsAgent host;
    private boolean trigger;
    final Context context;

    StartupTask(AnalyticsAgent host, boolean trigger, Context context) {
        this.host = host;
        this.trigger = trigger;
        this.context = context;
    }

    @Override
    public final void run() {
        host.beginSession();

        host.restoreState();

        // With trigger false, a DelayedRunnable is posted after startDelayMillis.
        if (!this.trigger) {
            host.handler.postDelayed(new DelayedRunnable(this), AnalyticsAgent.startDelayMillis);
        }

        if (AnalyticsAgent.schedulingEnabled) {
            host.scheduler.start();
        }
    }
}
