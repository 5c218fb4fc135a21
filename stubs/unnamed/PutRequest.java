package unnamed;

import java.io.InputStream;

/**
 * Stand-in for S3's put-object request made from a stream.
 */
public class PutRequest {
    public String bucketName;
    public String key;
    public InputStream input;
    public ObjectMetadata metadata;
    public UploadProcessor listener;

    /**
     * Streams only; the SDK request also accepts files.
     */
    public PutRequest(String bucketName, String key, InputStream input, ObjectMetadata metadata) {
        this.bucketName = bucketName;
        this.key = key;
        this.input = input;
        this.metadata = metadata;
    }
}
