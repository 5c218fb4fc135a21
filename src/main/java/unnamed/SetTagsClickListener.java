/*
 * Forwards a click on its view to the owning action menu manager as the SET_TAGS comment action.
 */
package unnamed;

import android.view.View;

final class SetTagsClickListener implements View.OnClickListener {

    final ActionMenuManager owner;

    SetTagsClickListener(final ActionMenuManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.performAction(CommentAction.SET_TAGS);
    }

}
