/*
 * Forwards a click on its view to the owning action menu manager as the BLOCK_USER comment action.
 */
package unnamed;

import android.view.View;

final class BlockUserClickListener implements View.OnClickListener {

    final ActionMenuManager owner;

    BlockUserClickListener(final ActionMenuManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.performAction(CommentAction.BLOCK_USER);
    }

}
