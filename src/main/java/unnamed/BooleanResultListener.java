/*
 * Callback that opens the video list for the main list activity only when the result is Boolean
 * true; errors are ignored.
 */
package unnamed;

import org.mitarex.avesha.vcicore.MainListActivity;

public final class BooleanResultListener implements ActionCallback {
	final MainListActivity activity;

	public BooleanResultListener(MainListActivity mainListActivity) {
		activity = mainListActivity;
	}

	@Override
	public final void onResult(int action, Object theData) {
		// theData must be a non-null Boolean, or the cast and unboxing throw.
		if (((Boolean) theData).booleanValue()) {
			UserSession.startVideoList(activity);
		}
	}

	@Override
	public final void onError(Exception exception, String message) {
	}
}
