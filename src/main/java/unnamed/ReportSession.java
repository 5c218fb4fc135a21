/*
 * Plain session record whose state comes from AnalyticsAgent.currentState() at construction.
 */
package unnamed;

final class ReportSession {
    int sessionState = AnalyticsAgent.currentState();
    long startTime;
    String sessionId;
    String apiKey;
    String version;
}
