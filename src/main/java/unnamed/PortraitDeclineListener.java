package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerPortraitActivity;

/**
 * Declines the call from the portrait screen.
 */
public final class PortraitDeclineListener implements View.OnClickListener {
	final RingerPortraitActivity activity;

	public PortraitDeclineListener(RingerPortraitActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.declineCall();
	}
}//OnClickListener
