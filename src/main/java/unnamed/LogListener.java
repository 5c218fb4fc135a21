package unnamed;

/**
 * Receives the message of each log line a TimeoutTimer reads.
 */
public interface LogListener {
    void onLog(String msg);
}
