package unnamed;

import java.util.List;

/**
 * Stand-in for the analytics agent's batch run over the live observers; the observer type has no
 * members here, so the batch does nothing with them.
 */
final class BatchRunnable implements Runnable {
    private final List observers;

    BatchRunnable(List observers) {
        this.observers = observers;
    }

    @Override
    public final void run() {
    }
}
