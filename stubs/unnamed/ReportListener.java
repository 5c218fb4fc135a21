package unnamed;

/**
 * Stand-in for the SDK's report listener type (the report runnables only read it).
 */
interface ReportListener {
}
