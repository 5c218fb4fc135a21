package unnamed;

/**
 * Stand-in for S3 object metadata: the content length and the content type (which the app's code
 * calls the MD5).
 */
public class ObjectMetadata {
    private long contentLength;
    private String contentMd5;

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getContentMd5() {
        return contentMd5;
    }

    public void setContentMd5(String contentMd5) {
        this.contentMd5 = contentMd5;
    }
}
