/*
 * Version categories, each with a fixed label string returned by getLabel.
 */
package unnamed;

public enum VersionType {

    TEST("test"),
    UPDATE_FREE_VERSION("update_free_version"),
    UPDATE_PAID_VERSION("update_paid_version"),

    UNLICENSED_VERSION("Unlicensed"),
    CRAK_VERSION("cracked");

    private final String label;

    VersionType(final String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

}
