package unnamed;

import android.graphics.Rect;

/**
 * Pixel rectangles for the portrait buttons, built once from the screen size when the listener is
 * created.
 */
final class ButtonLayout {
	final ClickHandlerTouchListener listener;
	int buttonWidth;
	int buttonHeight;
	int rotateSize;
	int margin;
	int sideWidth;
	Rect declineRect;
	Rect answerRect;
	Rect rotateRect;

	ButtonLayout(ClickHandlerTouchListener listener, float density) {
		this.listener = listener;
		sideWidth = (int) (35F * density);
		margin = (int) (10F * density);
		buttonWidth = (int) (48F  * density);
		// Each side button spans half the height less four margins, e.g. 800 and 15 give 340.
		buttonHeight = listener.activity.screenHeight / 2 - margin * 4;
		rotateSize = (int) (64F  * density);
		rotateRect = new Rect(listener.activity.screenWidth / 2 - rotateSize / 2, listener.activity.screenHeight - rotateSize, listener.activity.screenWidth / 2 + rotateSize / 2, listener.activity.screenHeight);
		// Answer sits at the lower right and decline at the upper right, both sideWidth in from
		// the right edge.
		answerRect = new Rect(listener.activity.screenWidth - sideWidth - buttonWidth, listener.activity.screenHeight - margin - buttonHeight, listener.activity.screenWidth - sideWidth, listener.activity.screenHeight - margin);
		declineRect = new Rect(listener.activity.screenWidth - sideWidth - buttonWidth, margin, listener.activity.screenWidth - sideWidth, margin + buttonHeight);
	}
}
