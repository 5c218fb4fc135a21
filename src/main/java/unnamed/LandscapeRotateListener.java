package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerLanscapeActivity;

/**
 * Asks the landscape activity to switch orientation.
 */
public final class LandscapeRotateListener implements View.OnClickListener {
	final RingerLanscapeActivity activity;

	public LandscapeRotateListener(RingerLanscapeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Forwards every tap unchanged; the view argument is not used.
		activity.requestOrientationChange();
	}
}
