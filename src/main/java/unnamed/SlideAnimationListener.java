/*
 * Acts on the activity's pending slide action when an animation ends: ANSWER answers, DECLINE
 * declines, and NONE or null does nothing. Start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import org.mitarex.avesha.vcicore.callhandler.RingerBaseActivity;

public final class SlideAnimationListener implements Animation.AnimationListener {

    final RingerBaseActivity activity;

    public SlideAnimationListener(final RingerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The pending action is read only at end time, so a change made during the animation
        // decides the outcome.
        if (RingerBaseActivity.getPendingAction(this.activity) == SlideAction.ANSWER) {
            activity.answerCall();
        } else if (RingerBaseActivity.getPendingAction(this.activity) == SlideAction.DECLINE) {
            activity.declineCall();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

}
