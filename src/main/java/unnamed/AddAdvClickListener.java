/*
 * Forwards a click on its view to the owning action menu manager as the ADD_ADV comment action.
 */
package unnamed;

import android.view.View;

final class AddAdvClickListener implements View.OnClickListener {

    final ActionMenuManager owner;

    AddAdvClickListener(final ActionMenuManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.performAction(CommentAction.ADD_ADV);
    }

}
