package unnamed;

/**
 * Stand-in for the SDK session manager behind DeferredLoader and the report runnables; it holds
 * no listener and no stored values.
 */
final class SessionManager {
    ReportListener reportListener;

    static String lookUpValue(SessionManager manager, String key) {
        return null;
    }
}
