/*
 * Hands every touch event on the attached view to the activity's gesture detector and returns its
 * result, so an event counts as consumed only when the detector handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerBaseActivity;

public final class TouchListener implements View.OnTouchListener {

    final RingerBaseActivity activity;

    public TouchListener(final RingerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return RingerBaseActivity.getGestureDetector(this.activity).onTouchEvent(motionEvent);
    }

}
