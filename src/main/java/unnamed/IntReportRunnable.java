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
        new ReportEvent(value);

        // The listener is read but not called, so running this has no visible effect.
        ReportListener listener = owner.reportListener;
    }
}
