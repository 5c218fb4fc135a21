package unnamed;

import java.io.File;

/**
 * Stand-in for the transfer manager's request helpers.
 */
public final class RequestUtils {
    /**
     * The file a request uploads; requests here are made from streams, so there is none.
     */
    public static File getRequestFile(PutRequest put) {
        return null;
    }

    public static long getContentLength(PutRequest put) {
        return put.metadata.getContentLength();
    }
}
