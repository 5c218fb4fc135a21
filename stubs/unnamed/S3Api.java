package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;

/**
 * Stand-in for the S3 client interface: the calls the app makes on its bucket.
 */
public interface S3Api {
    /**
     * Sets the object's canned access control list.
     */
    void setObjectAcl(String bucket, String key, CannedAccessControlList acl);

    void deleteObject(String bucket, String key);

    void putObject(String bucket, String key, InputStream in, ObjectMetadata meta) throws IOException;

    DownloadResult getObject(String bucket, String key) throws IOException;

    URL getPresignedUrl(String bucket, String key, Date expiration, HttpVerb verb);
}
