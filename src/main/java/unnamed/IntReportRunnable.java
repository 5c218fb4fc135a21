package unnamed;

/**
 * Runs a report for one integer code on whatever thread executes it.
 */
final class IntReportRunnable implements Runnable {
    private SessionManager owner;
    private int value;

    IntReportRunnable(SessionManager owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // Generate a new Report event
        ReportEvent reportEvent = new ReportEvent(value);

        // A null listener is skipped; otherwise it receives the event.
        ReportListener listener = owner.reportListener;
        if (listener != null) {
            listener.onReport(reportEvent);
        }
    }
}
