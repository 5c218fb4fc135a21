/*
 * Forwards a click on the upload button to the owning upload dialog, which validates the input and
 * starts the upload.
 */
package unnamed;

import android.view.View;

final class UploadClickListener implements View.OnClickListener {

    final UploadDialog owner;

    UploadClickListener(final UploadDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.submitUpload();
    }

}
