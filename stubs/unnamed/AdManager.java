package unnamed;

import android.content.Context;

/**
 * Stand-in for the analytics service (sessions, events, error reports); it sends nothing.
 */
public final class AdManager {
    /**
     * The last version label set, the one the service would report sessions under.
     */
    public static String versionLabel;

    public static void init(Context ctx) {
    }

    public static void startSession(Context ctx, String apiKey) {
    }

    public static void endSession(Context ctx) {
    }

    public static void setVersionLabel(String label) {
        versionLabel = label;
    }

    public static void reportError(String id, String message, String errorClass) {
    }

    public static void show(String event) {
    }
}
