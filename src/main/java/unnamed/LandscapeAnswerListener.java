package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerLanscapeActivity;

/**
 * Answers the call from the landscape screen.
 */
public final class LandscapeAnswerListener implements View.OnClickListener {
	final RingerLanscapeActivity activity;

	public LandscapeAnswerListener(RingerLanscapeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Runs on every tap; repeated taps call answerCall again.
		activity.answerCall();
	}
}
