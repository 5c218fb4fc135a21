/*
 * Forwards a click on the tags field to the owning upload dialog, which opens the tag chooser.
 */
package unnamed;

import android.view.View;

final class OpenUploadTagsClickListener implements View.OnClickListener {

    final UploadDialog owner;

    OpenUploadTagsClickListener(final UploadDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.showTagChooser();
    }

}
