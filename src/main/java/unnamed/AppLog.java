package unnamed;

import android.util.Log;

/**
 * Level starts at 5, so only warn and error messages pass; info needs 4 or below and debug 3.
 */
public final class AppLog {
    private static boolean disabled = false;
    private static int level = Log.WARN;
    public static final String storageDir = AppPaths.videoDir;
    // Thumbnail keys already start with "thumbnails/", so they share the storage root.
    public static final String thumbnailDir = storageDir;

    AppLog() {
    }

    public static void debug() {
        // Intentionally empty.
    }

    public static void log() {
        // Intentionally empty.
    }

    public static int debug(String tag, String msg) {
        return !disabled && level <= Log.DEBUG ? Log.d(tag, msg) : 0;
    }

    static int debug(String tag, String msg, Throwable tr) {
        return !disabled && level <= Log.DEBUG ? Log.d(tag, msg, tr) : 0;
    }

    static boolean isLoggable(String tag) {
        // Uses the platform's own check at level 3 and ignores both fields.
        return Log.isLoggable(tag, Log.DEBUG);
    }

    static int error(String tag, String msg) {
        return !disabled && level <= Log.ERROR ? Log.e(tag, msg) : 0;
    }

    static int error(String tag, String msg, Throwable tr) {
        return !disabled && level <= Log.ERROR ? Log.e(tag, msg, tr) : 0;
    }

    public static int info(String tag, String msg) {
        return !disabled && level <= Log.INFO ? Log.i(tag, msg) : 0;
    }

    static int info(String tag, String msg, Throwable tr) {
        return !disabled && level <= Log.INFO ? Log.i(tag, msg, tr) : 0;
    }

    static int warn(String tag, String msg) {
        return !disabled && level <= Log.WARN ? Log.w(tag, msg) : 0;
    }
}
