package unnamed;

/**
 * Stand-in for the analytics agent's delayed follow-up of a StartupTask; it does nothing.
 */
final class DelayedRunnable implements Runnable {
    private final StartupTask task;

    DelayedRunnable(StartupTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
    }
}
