package unnamed;

import android.view.View;

/**
 * Button handler that forwards a click to the owning menu manager as a RATE action.
 */
final class RateClickListener implements View.OnClickListener {

    final ActionMenuManager owner;

    RateClickListener(final ActionMenuManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Each click asks the owner for RATE; the view argument is ignored.
        owner.performAction(CommentAction.RATE);
    }

}
