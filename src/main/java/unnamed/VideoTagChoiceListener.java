/*
 * Writes each checkbox toggle into the handler's checkedTags, the array the dialog shows and
 * TagSaveListener reads.
 */
package unnamed;

import android.content.DialogInterface;

final class VideoTagChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final VideoActionHandler owner;

	VideoTagChoiceListener(VideoActionHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		owner.checkedTags[which] = isChecked;
	}
}
