package unnamed;

import android.view.MotionEvent;
import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerPortraitActivity;

/**
 * Hit-tests raw touches on the portrait screen against fixed rectangles instead of separate button
 * views.
 */
public final class ClickHandlerTouchListener implements View.OnTouchListener {
	final RingerPortraitActivity activity;
	ButtonLayout buttons;

	public ClickHandlerTouchListener(RingerPortraitActivity activity) {
		this.activity = activity;
		buttons = new ButtonLayout(this, activity.screenDensity);
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean handled = false;
		// Only the down event acts, so one touch triggers at most one action. Rotate is checked
		// first where rectangles overlap.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int eventx = (int) event.getX();
			int eventy = (int) event.getY();
			(new StringBuilder()).append(RingerPortraitActivity.getPortraitLogTag()).append(", clickHandler: down X=").append(eventx).append(" Y = ").append(eventy).toString();
			Db.prepare();
			if (buttons.rotateRect.contains(eventx, eventy)) {
				(new StringBuilder()).append(RingerPortraitActivity.getPortraitLogTag()).append(", clickHandler: on rotate button click").toString();
				Db.prepare();
				activity.requestOrientationChange();
				handled = true;
			} else
			if (buttons.answerRect.contains(eventx, eventy)) {
				(new StringBuilder()).append(RingerPortraitActivity.getPortraitLogTag()).append(", clickHandler: on ansver button click").toString();
				Db.prepare();
				activity.answerCall();
				handled = true;
			} else
			if (buttons.declineRect.contains(eventx, eventy)) {
				(new StringBuilder()).append(RingerPortraitActivity.getPortraitLogTag()).append(", clickHandler: on decline button click").toString();
				Db.prepare();
				activity.declineCall();
				handled = true;
			}
		}
		// The touch is consumed only when a button was hit, so other touches pass on to the view.
		return handled;
	}
}//TouchListener
