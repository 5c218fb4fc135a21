/*
 * Forwards a click on its view to the owning action menu manager as the DELETE comment action.
 */
package unnamed;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

    final ActionMenuManager owner;

    DeleteClickListener(final ActionMenuManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.performAction(CommentAction.DELETE);
    }

}
