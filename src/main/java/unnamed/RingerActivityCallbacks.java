/*
 * Forwards touch-UI answer and decline events to the RingerActivity it was built with; only
 * decline changes the UI first, through the activity's touch-UI accessor.
 */
package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerActivity;

public final class RingerActivityCallbacks implements TouchUiCallback {

    final RingerActivity activity;

    public RingerActivityCallbacks(final RingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDecline() {
        // The tab is hidden before the call is declined.
        RingerActivity.getTouchUi(this.activity).setVisibilitySliterTab(View.GONE);
        activity.declineCall();
    }

    @Override
    public final void onAnswer() {
        activity.answerCall();
    }

}
