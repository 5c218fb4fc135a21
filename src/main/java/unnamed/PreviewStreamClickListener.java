/*
 * Forwards a click on its view to the owning action menu manager as the PREVIEW_STREAM comment
 * action.
 */
package unnamed;

import android.view.View;

final class PreviewStreamClickListener implements View.OnClickListener {

    final ActionMenuManager owner;

    PreviewStreamClickListener(final ActionMenuManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.performAction(CommentAction.PREVIEW_STREAM);
    }

}
