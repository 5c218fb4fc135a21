/*
 * Records each check or uncheck in the upload tag chooser into the owning upload dialog's
 * tagSelected array at that index.
 */
package unnamed;

import android.content.DialogInterface;

final class UploadTagChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final UploadDialog owner;

    UploadTagChoiceListener(final UploadDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        owner.tagSelected[which] = isChecked;
    }

}
