package unnamed;

/**
 * Stand-in for the SDK's report listener type: the report runnables hand it their event.
 */
interface ReportListener {
    void onReport(ReportEvent event);
}
