package unnamed;

/**
 * Receives the answer of a licence check.
 */
public interface LicenseCallback {
	void onAllow();

	void onUnlicensed();

	/**
	 * With no constants declared, code can only ever be null.
	 */
	void onError(LicenseErrorCode code);
}
