/*
 * Forwards a click on the tags field to the owning filter dialog, which opens the tag chooser.
 */
package unnamed;

import android.view.View;

final class OpenTagsClickListener implements View.OnClickListener {

    final TagFilterDialog owner;

    OpenTagsClickListener(final TagFilterDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.showTagChooser();
    }

}
