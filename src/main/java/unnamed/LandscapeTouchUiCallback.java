package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.callhandler.RingerLanscapeActivity;

/**
 * Hides the slider tab before declining, so it cannot be dragged again while the call ends.
 */
public final class LandscapeTouchUiCallback implements TouchUiCallback {
    final RingerLanscapeActivity activity;

    public LandscapeTouchUiCallback(RingerLanscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDecline() {
        RingerLanscapeActivity.getTouchUi(activity).setVisibilitySliterTab(View.GONE);
        activity.declineCall();
    }

    @Override
    public final void onAnswer() {
        activity.answerCall();
    }
}//TouchUiCallback
