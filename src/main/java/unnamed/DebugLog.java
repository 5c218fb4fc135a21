package unnamed;

/**
 * All three methods are no-ops and take no arguments, so calls record nothing.
 */
public final class DebugLog {
    public static void log() {
        // Intentionally empty.
    }

    public static void db() {
        // Intentionally empty.
    }

    public static void prepare() {
        // Intentionally empty.
    }
}
