package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the analytics agent whose internal steps (DeferredStartup, StartupTask,
 * ReportSession, TlsSocketFactory) sit in the tree; it keeps no session and sends nothing.
 */
public final class AnalyticsAgent {
    static long startDelayMillis;
    static boolean schedulingEnabled;

    boolean prepared;
    Handler handler = new Handler(Looper.getMainLooper());
    Thread scheduler = new Thread();

    static int currentState() {
        return 0;
    }

    static void prepare(AnalyticsAgent agent, Context context) {
        agent.prepared = true;
    }

    static void runStartup(AnalyticsAgent agent, Context context, boolean startup) {
    }

    void beginSession() {
    }

    void restoreState() {
    }
}
