package unnamed;

/**
 * Stand-in for a transfer's progress: bytes done out of the total.
 */
public class ContentMetadata {
    private long totalBytes;
    private long bytesTransferred;

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public synchronized void updateProgress(long bytes) {
        bytesTransferred += bytes;
    }

    public synchronized double getPercentTransferred() {
        return totalBytes <= 0 ? 0 : 100.0 * bytesTransferred / totalBytes;
    }
}
