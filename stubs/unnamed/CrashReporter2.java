package unnamed;

import android.content.Context;

/**
 * Stand-in for the third-party crash-report service; it sends nothing.
 */
public final class CrashReporter2 {
    public static void setup(Context ctx, String apiKey) {
    }
}
