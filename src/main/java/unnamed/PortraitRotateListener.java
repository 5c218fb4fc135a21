package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerPortraitActivity;

/**
 * Asks the portrait activity to switch orientation.
 */
public final class PortraitRotateListener implements View.OnClickListener {
	final RingerPortraitActivity activity;

	public PortraitRotateListener(RingerPortraitActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.requestOrientationChange();
	}
}//OnClickListener
