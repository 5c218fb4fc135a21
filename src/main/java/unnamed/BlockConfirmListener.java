/*
 * OK handler for the block-user dialog; blockUser runs the task only when a reason was picked.
 */
package unnamed;

import android.content.DialogInterface;

final class BlockConfirmListener implements DialogInterface.OnClickListener {
	final VideoActionHandler owner;

	BlockConfirmListener(VideoActionHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.blockUser();
	}
}
