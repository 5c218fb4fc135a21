package unnamed;

/**
 * Stand-in for the SDK session manager behind DeferredLoader and the report runnables; it holds
 * no listener and no stored values.
 */
final class SessionManager {
    ReportListener reportListener;

    static String access$100(SessionManager manager, String key) {
        return null;
    }
}
