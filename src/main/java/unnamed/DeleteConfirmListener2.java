package unnamed;

import android.content.DialogInterface;

final class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
	final VideoActionHandler owner;

	DeleteConfirmListener2(VideoActionHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		VideoActionHandler.queueDelete(owner.context, owner.video);
	}
}
