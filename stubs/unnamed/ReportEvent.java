package unnamed;

/**
 * Stand-in for the SDK's report event: a code and an optional message.
 */
final class ReportEvent {
    final int code;
    String message;

    ReportEvent(int code) {
        this.code = code;
    }
}
