package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for the transfer manager's one-part upload: it puts the request's stream and then
 * reports the stored bytes to the request's listener.
 */
public class SingleUploadCallable implements Callable {
    private final S3Api client;
    private final PutRequest put;

    public SingleUploadCallable(S3Api client, PutRequest put) {
        this.client = client;
        this.put = put;
    }

    @Override
    public Object call() throws Exception {
        client.putObject(put.bucketName, put.key, put.input, put.metadata);
        if (put.listener != null) {
            put.listener.progressChanged(RequestUtils.getContentLength(put));
        }
        return null;
    }
}
