package unnamed;

/**
 * Runs a report that always uses code 101 and carries the given message.
 */
final class StringReportRunnable implements Runnable {
    private SessionManager owner;
    private String message;

    StringReportRunnable(SessionManager owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        // Generate a new Report event
        ReportEvent reportEvent = new ReportEvent(101);

        // Add the message to the event
        reportEvent.message = this.message;

        // A null listener is skipped; otherwise it receives the event.
        if (owner.reportListener != null) {
            owner.reportListener.onReport(reportEvent);
        }
    }
}
