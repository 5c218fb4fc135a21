package unnamed;

import android.content.Context;

/**
 * Stand-in for the third-party crash-report service; it sends nothing.
 */
public final class CrashReportService {
    public static void setup(Context ctx, String apiKey) {
    }
}
