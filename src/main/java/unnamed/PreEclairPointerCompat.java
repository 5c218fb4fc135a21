package unnamed;

import android.view.MotionEvent;

final class PreEclairPointerCompat implements PointerCompat {

	@Override
	public final int findPointerIndex(MotionEvent motionevent, int i) {
		// Returns -1 for any other pointer id, the usual not-found value.
		int j;
		if (i == 0) {
			j = 0;
		} else {
			j = -1;
		}
		return j;
	}

	@Override
	public final int getPointerId(MotionEvent motionevent, int i) {
		if (i != 0) {
			throw new IndexOutOfBoundsException("Pre-Eclair does not support multiple pointers");
		} else {
			return 0;
		}
	}

	@Override
	public final float getX(MotionEvent motionevent, int i) {
		// Any index other than 0 throws instead of returning a made-up coordinate.
		if (i != 0) {
			throw new IndexOutOfBoundsException("Pre-Eclair does not support multiple pointers");
		} else {
			return motionevent.getX();
		}
	}

	@Override
	public final float getY(MotionEvent motionevent, int i) {
		if (i != 0) {
			throw new IndexOutOfBoundsException("Pre-Eclair does not support multiple pointers");
		} else {
			return motionevent.getY();
		}
	}
}//PointerCompat
