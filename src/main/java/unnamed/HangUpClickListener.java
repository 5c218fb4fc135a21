package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerActivity;

/**
 * Despite the name, a click only requests an orientation change.
 */
public final class HangUpClickListener implements View.OnClickListener {

    final RingerActivity activity;

    public HangUpClickListener(final RingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.requestOrientationChange();
    }

}
