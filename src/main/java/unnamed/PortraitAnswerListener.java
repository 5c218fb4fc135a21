package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerPortraitActivity;

/**
 * Answers the call from the portrait screen.
 */
public final class PortraitAnswerListener implements View.OnClickListener {
	final RingerPortraitActivity activity;

	public PortraitAnswerListener(RingerPortraitActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.answerCall();
	}
}//OnClickListener
