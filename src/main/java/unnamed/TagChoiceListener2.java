package unnamed;

import android.content.DialogInterface;

final class TagChoiceListener2 implements DialogInterface.OnMultiChoiceClickListener {
	final VideoActionHandler owner;

	TagChoiceListener2(VideoActionHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i, boolean flag) {
		owner.checkedTags[i] = flag;
	}
}
