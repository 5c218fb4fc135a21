/*
 * On OK in the filter tag chooser, writes the checked tag names into the dialog's tags field as a
 * comma-separated list.
 */
package unnamed;

import android.content.DialogInterface;

final class TagConfirmListener implements DialogInterface.OnClickListener {

    final TagFilterDialog owner;

    TagConfirmListener(final TagFilterDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StringBuilder tagBuilder = new StringBuilder();
        for (int i = 0; i < owner.tagSelected.length; i++) {
            if (owner.tagSelected[i]) {
                tagBuilder.append(owner.tagNames[i]).append(",");
            }
        }

        // Drops the trailing comma; with no tags checked, the field is set to an empty string.
        if (tagBuilder.length() > 0) {
            tagBuilder.deleteCharAt(tagBuilder.length() - 1);
        }

        owner.tagsView.setText(tagBuilder.toString());
    }

}
