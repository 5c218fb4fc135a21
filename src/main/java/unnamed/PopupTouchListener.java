package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses the popup on a touch outside it and consumes only that event.
 */
final class PopupTouchListener implements View.OnTouchListener {
	final PopupHelper popup;

	PopupTouchListener(PopupHelper popup) {
		this.popup = popup;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		boolean flag = false;
		if (motionevent.getAction() == MotionEvent.ACTION_OUTSIDE) {
			popup.popupWindow.dismiss();
			flag = true;
		}
		return flag;
	}
}//onTouchListener
