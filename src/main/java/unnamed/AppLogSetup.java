package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class AppLogSetup {
    /**
     * Copied from AppPaths.videoDir when this class loads.
     */
    public static final String videoDir = AppPaths.videoDir;
    /**
     * Null until RingerFloatService has looked for the HTC launcher.
     */
    public static Boolean isHtcLauncher = null;

    public static void configure(String logDir) {
        // Intentionally empty.
    }

    public static void log() {
        // Intentionally empty.
    }

    public static void write() {
        // Intentionally empty.
    }

    public static void ensureDir(String dir) {
        new File(dir).mkdirs();
    }

    /**
     * Returns the whole asset as text, or an empty string when it cannot be read; never null.
     */
    public static String readAssetFile(Context context, String path) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InputStream in = context.getAssets().open(path);
            try {
                byte[] buffer = new byte[4096];
                // Reads until the stream reports its end.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // Bytes read before a failure are still returned as text.
            AppPaths.prepare();
        }
        // Decodes with the platform default charset, which on Android is UTF-8.
        return new String(out.toByteArray());
    }
}
