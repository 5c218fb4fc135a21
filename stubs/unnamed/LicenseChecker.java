package unnamed;

/**
 * Stand-in for the Play licensing server's checker: it always refuses the licence.
 */
public final class LicenseChecker {

    public void checkAccess(LicenseCallback callback) {
        callback.onUnlicensed();
    }
}
