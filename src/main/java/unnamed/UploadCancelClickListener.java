/*
 * Forwards a click to the owning upload dialog, which dismisses itself without starting an upload.
 */
package unnamed;

import android.view.View;

final class UploadCancelClickListener implements View.OnClickListener {

    final UploadDialog owner;

    UploadCancelClickListener(final UploadDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.discard();
    }

}
