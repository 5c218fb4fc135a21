package unnamed;

import java.io.InputStream;

/**
 * Stand-in for an S3 object as read: its metadata and its content stream.
 */
public class DownloadResult {
    public ObjectMetadata metadata;
    public InputStream content;

    public DownloadResult(ObjectMetadata metadata, InputStream content) {
        this.metadata = metadata;
        this.content = content;
    }
}
