package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerLanscapeActivity;

/**
 * Asks the landscape activity to switch orientation.
 */
public final class RotateClickListener implements View.OnClickListener {
	final RingerLanscapeActivity activity;

	public RotateClickListener(RingerLanscapeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.requestOrientationChange();
	}
}
