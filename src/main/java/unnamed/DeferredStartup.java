/*
 * Prepares the agent with the stored context if it has not been prepared yet, then runs its
 * startup with the stored flag.
 */
package unnamed;

import android.content.Context;

final class DeferredStartup implements Runnable {
    private AnalyticsAgent host;
    private Context context;
    private boolean startup;

    DeferredStartup(AnalyticsAgent host, Context context, boolean startup) {
        this.host = host;
        this.context = context;
        this.startup = startup;
    }

    @Override
    public final void run() {
        // Preparation is skipped once host.prepared is true, while runStartup runs every time.
        if (!this.host.prepared) {
            AnalyticsAgent.prepare(this.host, this.context);
        }

        AnalyticsAgent.runStartup(this.host, this.context, this.startup);
    }
}
