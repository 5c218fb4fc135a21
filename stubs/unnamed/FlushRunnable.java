package unnamed;

/**
 * Stand-in for the analytics agent's periodic task of a WeakObserverList: it flushes the list,
 * which schedules the next run.
 */
final class FlushRunnable implements Runnable {
    private final WeakObserverList list;

    FlushRunnable(WeakObserverList list) {
        this.list = list;
    }

    @Override
    public final void run() {
        list.flush();
    }
}
