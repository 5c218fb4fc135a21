package unnamed;

/**
 * Why a licence check could not be answered. The licence-server stand-in always answers, so it
 * names no code.
 */
public enum LicenseErrorCode {
}
