/*
 * Holds the video directory path, built once at class load as the external storage root plus
 * /videocallid.
 */
package unnamed;

import android.os.Environment;

public final class AppPaths {
    public static final String videoDir;

    static {
        videoDir = Environment.getExternalStorageDirectory()+"/videocallid";
    }
    public static void prepare() {
        // Intentionally empty.
    }

    public static void log() {
        // Intentionally empty.
    }
}
