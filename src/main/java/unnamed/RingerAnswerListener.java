/*
 * Click listener that answers the call on the RingerActivity given at construction, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerActivity;

public final class RingerAnswerListener implements View.OnClickListener {

    final RingerActivity activity;

    public RingerAnswerListener(final RingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.answerCall();
    }

}
