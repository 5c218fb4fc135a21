package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for the transfer manager's upload job: it runs the upload and sets the transfer's state
 * to Completed or Failed before its future completes.
 */
public class TransferFutureTask implements Callable {
    private final Callable upload;
    private final TransferTask transfer;

    public TransferFutureTask(Callable upload, TransferTask transfer) {
        this.upload = upload;
        this.transfer = transfer;
    }

    @Override
    public Object call() throws Exception {
        transfer.setState(TransferState.InProgress);
        try {
            Object result = upload.call();
            transfer.setState(TransferState.Completed);
            return result;
        } catch (Exception e) {
            transfer.setState(TransferState.Failed);
            throw e;
        }
    }
}
