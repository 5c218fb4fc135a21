/*
 * On OK of the delete confirmation, queues deletion of the handler's video through queueDelete,
 * which shows a toast instead when the service is busy.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteVideoConfirmListener implements DialogInterface.OnClickListener {
	final VideoActionHandler owner;

	DeleteVideoConfirmListener(VideoActionHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		VideoActionHandler.queueDelete(owner.context, owner.video);
	}
}
