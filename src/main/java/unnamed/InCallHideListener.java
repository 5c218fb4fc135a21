/*
 * Finishes hiding the in-call overlay. Once its animation ends, the overlay is removed from
 * layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import org.mitarex.avesha.vcicore.ui.InCallTouchUi;

public final class InCallHideListener implements AnimationListener {
    final InCallTouchUi ui;

    public InCallHideListener(InCallTouchUi inCallTouchUi) {
        ui = inCallTouchUi;
    }

    public final void onAnimationEnd(Animation animation) {
        // The finished animation is detached first, so no transformation it applied remains on the
        // overlay when it is set to GONE.
        InCallTouchUi.getOverlay(ui).clearAnimation();
        InCallTouchUi.getOverlay(ui).setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
