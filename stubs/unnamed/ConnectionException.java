package unnamed;

/**
 * Stand-in for the failure a Connection reports.
 */
public class ConnectionException extends Exception {
}
