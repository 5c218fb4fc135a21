/*
 * Stores the index of the tapped block reason in selectedReason, which blockUser later uses to
 * look up the reason string.
 */
package unnamed;

import android.content.DialogInterface;

final class BlockReasonListener implements DialogInterface.OnClickListener {
	final VideoActionHandler owner;

	BlockReasonListener(VideoActionHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.selectedReason = i;
	}
}
