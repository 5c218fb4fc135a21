package unnamed;

import java.io.File;
import java.net.URLConnection;

/**
 * Stand-in for the SDK's content-type lookup (the app's code calls the content type an MD5): the
 * type that the file's name suggests.
 */
public final class Md5Calculator {
    private static final Md5Calculator instance = new Md5Calculator();

    public static Md5Calculator getInstance() {
        return instance;
    }

    public String calculate(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "application/octet-stream" : type;
    }
}
