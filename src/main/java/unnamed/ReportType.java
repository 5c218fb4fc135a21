/*
 * Error report categories, each carrying the label string passed to AdManager.reportError.
 */
package unnamed;

public enum ReportType {

    UNCAUGHT("Uncaught");

    private final String label;

    ReportType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
