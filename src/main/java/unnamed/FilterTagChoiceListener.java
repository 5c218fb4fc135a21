/*
 * Records each check or uncheck in the tag chooser into the owning filter dialog's tagSelected
 * array at the same index.
 */
package unnamed;

import android.content.DialogInterface;

final class FilterTagChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final TagFilterDialog owner;

    FilterTagChoiceListener(final TagFilterDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        owner.tagSelected[which] = isChecked;
    }

}
