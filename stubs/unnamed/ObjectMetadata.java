package unnamed;

/**
 * Stand-in for S3 object metadata: the content length and the content type.
 */
public class ObjectMetadata {
    private long contentLength;
    private String contentType;

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
