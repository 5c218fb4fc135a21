package unnamed;

import java.io.File;

/**
 * Data folder of the local S3 and SimpleDB stand-ins: the system property "vci.cloud.dir", else
 * the folder "cloud" under the app's external storage. Read on every call, so a test or the start
 * can point it elsewhere at any time.
 */
public final class LocalCloud {
    public static final String DIR_PROPERTY = "vci.cloud.dir";

    public static File dir() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.length() == 0) {
            dir = AppPaths.videoDir + "/cloud";
        }
        return new File(dir);
    }
}
