package unnamed;

import java.util.concurrent.Future;

/**
 * Stand-in for an upload under way: its description, progress, state and future.
 */
public class TransferTask {
    public Future future;
    public String description;
    public ContentMetadata progress;
    private volatile TransferState state = TransferState.Waiting;

    /**
     * Ignores the listener, which the SDK transfer tells of state changes.
     */
    public TransferTask(String description, ContentMetadata progress, UploadProcessor listener) {
        this.description = description;
        this.progress = progress;
    }

    public boolean isDone() {
        return state == TransferState.Completed || state == TransferState.Failed;
    }

    public TransferState getState() {
        return state;
    }

    public void setState(TransferState state) {
        this.state = state;
    }
}
