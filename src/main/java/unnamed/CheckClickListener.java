package unnamed;

import android.view.View;

/**
 * Button handler that forwards a click to the owning menu manager as a CHECK action.
 */
final class CheckClickListener implements View.OnClickListener {

    final ActionMenuManager owner;

    /**
     * owner must not be null; onClick calls it without a check.
     */
    CheckClickListener(final ActionMenuManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.performAction(CommentAction.CHECK);
    }

}
