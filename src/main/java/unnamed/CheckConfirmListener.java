/*
 * On OK of the check confirmation, starts a VideoActionTask; for the CHECK action that task calls
 * markChecked.
 */
package unnamed;

import android.content.DialogInterface;

final class CheckConfirmListener implements DialogInterface.OnClickListener {
	final VideoActionHandler owner;

	CheckConfirmListener(VideoActionHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		(new VideoActionTask(owner)).execute(new Void[0]);
	}
}
