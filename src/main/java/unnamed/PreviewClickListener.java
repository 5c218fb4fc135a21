package unnamed;

import android.view.View;

/**
 * Button handler that forwards a click to the owning menu manager as a PREVIEW action.
 */
final class PreviewClickListener implements View.OnClickListener {

    final ActionMenuManager owner;

    PreviewClickListener(final ActionMenuManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Each click asks the owner for PREVIEW; the view argument is ignored.
        owner.performAction(CommentAction.PREVIEW);
    }

}
