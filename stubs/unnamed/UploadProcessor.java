package unnamed;

/**
 * Stand-in for the transfer manager's progress-listener chain: it hands each count of transferred
 * bytes to the monitor, the progress and the request's own listener, where present.
 */
public class UploadProcessor {
    private final UploadProcessor monitor;
    private final ContentSupplier supplier;
    private final UploadProcessor next;

    public UploadProcessor(UploadProcessor monitor, ContentSupplier supplier, UploadProcessor next) {
        this.monitor = monitor;
        this.supplier = supplier;
        this.next = next;
    }

    public void progressChanged(long bytes) {
        if (monitor != null) {
            monitor.progressChanged(bytes);
        }
        if (supplier != null) {
            supplier.progressChanged(bytes);
        }
        if (next != null) {
            next.progressChanged(bytes);
        }
    }
}
