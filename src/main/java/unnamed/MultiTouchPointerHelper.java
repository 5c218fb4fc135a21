package unnamed;

import android.view.MotionEvent;

/**
 * Forwards to MotionEvent's per-pointer methods. findPointerIndex takes a pointer id; the others
 * take a pointer index.
 */
final class MultiTouchPointerHelper implements PointerCompat {

	public final int findPointerIndex(MotionEvent evt, int id) {
		return evt.findPointerIndex(id);
	}

	public final int getPointerId(MotionEvent evt, int id) {
		return evt.getPointerId(id);
	}

	public final float getX(MotionEvent evt, int id) {
		return evt.getX(id);
	}

	public final float getY(MotionEvent evt, int id) {
		return evt.getY(id);
	}
}
