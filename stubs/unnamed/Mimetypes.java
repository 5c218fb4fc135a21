package unnamed;

import java.io.File;
import java.net.URLConnection;

/**
 * Stand-in for the SDK's content-type lookup: the type that the file's name suggests.
 */
public final class Mimetypes {
    private static final Mimetypes instance = new Mimetypes();

    public static Mimetypes getInstance() {
        return instance;
    }

    public String getMimetype(File file) {
        // The JDK's name table stands in for the SDK's mime.types list, so some extensions may
        // differ.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "application/octet-stream" : type;
    }
}
