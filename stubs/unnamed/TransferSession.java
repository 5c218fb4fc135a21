package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the S3 transfer manager: its client, settings, progress monitor (none) and an
 * executor that runs each task at once on the calling thread.
 */
public class TransferSession {
    public UploadProcessor monitor;
    public TransferConfig configuration = new TransferConfig();
    public ExecutorService executor = new SameThreadExecutor();
    public S3Api client;

    public TransferSession(S3Api client) {
        this.client = client;
    }

    private static final class SameThreadExecutor extends AbstractExecutorService {
        private boolean shutdown;

        @Override
        public void execute(Runnable command) {
            // Runs each task at once on the caller's thread, unlike the SDK's thread pool, so
            // submit returns only after the task finishes.
            command.run();
        }

        @Override
        public void shutdown() {
            shutdown = true;
        }

        @Override
        public List<Runnable> shutdownNow() {
            shutdown = true;
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return shutdown;
        }

        @Override
        public boolean isTerminated() {
            return shutdown;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return shutdown;
        }
    }
}
