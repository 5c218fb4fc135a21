package unnamed;

/**
 * Receives the message of each log line a LogcatWatcher reads.
 */
public interface LogListener {
    /**
     * Called on the watcher's background thread, not the UI thread.
     */
    void onLog(String msg);
}
