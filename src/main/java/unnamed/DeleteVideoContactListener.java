package unnamed;

import android.content.DialogInterface;

import org.mitarex.avesha.vcicore.MainListActivity;

/**
 * Positive-button handler of the delete dialog in MainListCallbacks.
 */
final class DeleteVideoContactListener implements DialogInterface.OnClickListener {
	private final Integer position;
	final MainListCallbacks callbacks;

	DeleteVideoContactListener(MainListCallbacks callbacks, Integer position) {
		this.callbacks = callbacks;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// position is the adapter position, so it must still be valid when the dialog is
		// confirmed.
		MainListActivity.getAdapter(
			callbacks.activity).getContactAt(position.intValue()).deleteVideoContact();

		// Refreshes the list after deletion so the removed video disappears.
		MainListActivity.getAdapter(
			callbacks.activity).notifyDataSetChanged();
	}
}
