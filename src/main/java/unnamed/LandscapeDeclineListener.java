package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerLanscapeActivity;

/**
 * Declines the call from the landscape screen.
 */
public final class LandscapeDeclineListener implements View.OnClickListener {
	final RingerLanscapeActivity activity;

	public LandscapeDeclineListener(RingerLanscapeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Runs on every tap; repeated taps call declineCall again.
		activity.declineCall();
	}
}
