package unnamed;

import android.view.MotionEvent;

/**
 * Stand-in for the support library's per-pointer MotionEvent access (MotionEventCompat's
 * version interface).
 */
interface PointerCompat {
    int findPointerIndex(MotionEvent event, int pointerId);

    int getPointerId(MotionEvent event, int pointerIndex);

    float getX(MotionEvent event, int pointerIndex);

    float getY(MotionEvent event, int pointerIndex);
}
