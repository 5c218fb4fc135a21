package unnamed;

import android.view.MotionEvent;

final class PreEclairPointerCompat implements PointerCompat {

	@Override
	public final int findPointerIndex(MotionEvent event, int pointerId) {
		// Returns -1 for any other pointer id, the usual not-found value.
		if (pointerId == 0) {
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public final int getPointerId(MotionEvent event, int pointerIndex) {
		if (pointerIndex != 0) {
			throw new IndexOutOfBoundsException("Pre-Eclair does not support multiple pointers");
		} else {
			return 0;
		}
	}

	@Override
	public final float getX(MotionEvent event, int pointerIndex) {
		// Any index other than 0 throws instead of returning a made-up coordinate.
		if (pointerIndex != 0) {
			throw new IndexOutOfBoundsException("Pre-Eclair does not support multiple pointers");
		} else {
			return event.getX();
		}
	}

	@Override
	public final float getY(MotionEvent event, int pointerIndex) {
		if (pointerIndex != 0) {
			throw new IndexOutOfBoundsException("Pre-Eclair does not support multiple pointers");
		} else {
			return event.getY();
		}
	}
}//PointerCompat
