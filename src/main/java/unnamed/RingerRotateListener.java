/*
 * Forwards clicks on any attached view to requestOrientationChange of the RingerActivity given at
 * construction; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerActivity;

/**
 * A click requests an orientation change.
 */
public final class RingerRotateListener implements View.OnClickListener {

    final RingerActivity activity;

    public RingerRotateListener(final RingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.requestOrientationChange();
    }

}
