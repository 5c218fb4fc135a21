package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

final class TagSaveListener implements DialogInterface.OnClickListener {
	final VideoActionHandler owner;

	TagSaveListener(VideoActionHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		ArrayList arraylist = new ArrayList(5);
		for (int j = 0; j < owner.checkedTags.length; j++)
			if (owner.checkedTags[j])
				arraylist.add(owner.tags[j]);

		if (arraylist.size() > 0) {
			owner.selectedTags = new String[arraylist.size()];
			arraylist.toArray(owner.selectedTags);
			(new VideoActionTask(owner)).execute(new Void[0]);
		}
	}
}
