package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the transfer manager's upload in parts; the local store takes any size in one put,
 * so it uploads like the one-part case through the session's client.
 */
public class MultipartUploadCallable implements Callable {
    private final Callable upload;

    public MultipartUploadCallable(TransferSession session, ExecutorService executor, PutRequest put,
            UploadProcessor listener) {
        this.upload = new SingleUploadCallable(session.client, put);
    }

    @Override
    public Object call() throws Exception {
        return upload.call();
    }
}
