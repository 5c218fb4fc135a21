/*
 * Static MotionEvent pointer helpers that choose a PointerCompat implementation once, in the
 * static initializer, by SDK level (ECLAIR and later get MultiTouchPointerHelper), and forward
 * pointer id, index and coordinate queries to it.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

public final class MotionEventCompat {

	static PointerCompat impl;

	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            impl = new MultiTouchPointerHelper();
		} else {
			impl = new PreEclairPointerCompat();
		}
	}

	/**
	 * The pointer index is the masked bits shifted down; for example, with a shift of 8, action
	 * 0x0105 gives index 1.
	 */
	public static int getActionIndex(final MotionEvent event) {
		return (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }

    public static int getPointerId(final MotionEvent event, final int pointerIndex) {
		return impl.getPointerId(event, pointerIndex);
	}

    public static int getPointerIndex(final MotionEvent event,
                                      final int pointerId) {
		return impl.findPointerIndex(event, pointerId);
	}

    public static float getX(final MotionEvent event, final int pointerIndex) {
		return impl.getX(event, pointerIndex);
	}

    public static float getY(final MotionEvent event, final int pointerIndex) {
		return impl.getY(event, pointerIndex);
	}

}
