/*
 * Implements PointerCompat by passing each call straight to the matching multi-pointer MotionEvent
 * method. Indexes are positions within one event, while ids stay fixed for a pointer across
 * events.
 */
package unnamed;

import android.view.MotionEvent;

final class MultiTouchPointerHelper implements PointerCompat {

	public final int findPointerIndex(MotionEvent event, int pointerId) {
		// Returns -1 when no pointer with this id is present in the event.
		return event.findPointerIndex(pointerId);
	}

	public final int getPointerId(MotionEvent event, int pointerIndex) {
		return event.getPointerId(pointerIndex);
	}

	public final float getX(MotionEvent event, int pointerIndex) {
		return event.getX(pointerIndex);
	}

	public final float getY(MotionEvent event, int pointerIndex) {
		return event.getY(pointerIndex);
	}
}
