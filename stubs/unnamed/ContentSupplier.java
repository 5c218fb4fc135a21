package unnamed;

/**
 * Stand-in for the listener that adds transferred bytes to a transfer's progress.
 */
public class ContentSupplier {
    private final ContentMetadata progress;

    public ContentSupplier(ContentMetadata progress) {
        this.progress = progress;
    }

    public void progressChanged(long bytes) {
        progress.updateProgress(bytes);
    }
}
