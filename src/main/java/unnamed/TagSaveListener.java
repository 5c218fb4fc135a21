/*
 * OK handler for the tag dialog: turns the checked flags into the chosen tag names and starts the
 * task that calls updateTags.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

final class TagSaveListener implements DialogInterface.OnClickListener {
	final VideoActionHandler owner;

	TagSaveListener(VideoActionHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ArrayList chosenTags = new ArrayList(5);
		// tags {a,b,c} with flags {true,false,true} give {a,c}.
		for (int i = 0; i < owner.checkedTags.length; i++)
			if (owner.checkedTags[i])
				chosenTags.add(owner.tags[i]);

		// With nothing checked, no task runs and selectedTags keeps its old value.
		if (chosenTags.size() > 0) {
			owner.selectedTags = new String[chosenTags.size()];
			chosenTags.toArray(owner.selectedTags);
			(new VideoActionTask(owner)).execute(new Void[0]);
		}
	}
}
