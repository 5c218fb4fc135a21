/*
 * Receives the results of a license check for the main list activity and acts only while that
 * activity is not finishing: an allowed result and an error both lead to AppPaths.prepare(), while
 * an unlicensed result sets the ad version label to the unlicensed label.
 */
package unnamed;

import org.mitarex.avesha.vcicore.MainListActivity;

public final class LicenseCheckCallback implements LicenseCallback {
	final MainListActivity activity;

	private LicenseCheckCallback(MainListActivity mainListActivity) {
		activity = mainListActivity;
	}

	/**
	 * The second argument is ignored; this constructor only forwards the activity to the private
	 * one.
	 */
	public LicenseCheckCallback(
			MainListActivity mainListActivity,
			LicenseCheckCallback myApplicationLicenseCheckerCallback) {
		this(mainListActivity);
	}

	@Override
	public final void onAllow() {
		if (!activity.isFinishing()) {
			// the message is built but not used
			new StringBuilder(String.valueOf(MainListActivity.getTag()))
				.append(".MyLicenseCheckerCallback.allow: app ok!")
				.toString();

			AppPaths.prepare();
		}
	}

	@Override
	public final void onError(LicenseErrorCode code) {

		if (!activity.isFinishing()) {
			// the message is built but not used
			new StringBuilder(String.valueOf(MainListActivity.getTag()))
				.append(".MyLicenseCheckerCallback.applicationError code:")
				.append(code.toString()).toString();

			AppPaths.prepare();
		}
	}

	@Override
	public final void onUnlicensed() {
		if (!activity.isFinishing()) {
			AdManager.setVersionLabel(VersionType.UNLICENSED_VERSION.getLabel());
		}
	}
}
