package unnamed;

import java.io.File;

public final class DirectoryHelper {

    /**
     * Creates the folder and any missing parents; an existing folder is left as it is.
     */
    public static void prepare(String dir) {
        // The mkdirs result, false when the folder already exists, is ignored.
        new File(dir).mkdirs();
    }
}
