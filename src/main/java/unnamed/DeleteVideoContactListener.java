package unnamed;

import android.content.DialogInterface;

import org.mitarex.avesha.vcicore.MainListActivity;

/**
 * Positive-button handler of the delete dialog in MainListCallbacks.
 */
final class DeleteVideoContactListener implements DialogInterface.OnClickListener {
	private final Integer contactId;
	final MainListCallbacks callbacks;

	DeleteVideoContactListener(MainListCallbacks callbacksFather, Integer id) {
		callbacks = callbacksFather;
		contactId = id;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// contactId is used as the adapter position, so it must still be valid when the dialog is
		// confirmed.
		MainListActivity.getAdapter(
			callbacks.activity).getContactAt(contactId.intValue()).deleteVideoContact();

		// Refreshes the list after deletion so the removed video disappears.
		MainListActivity.getAdapter(
			callbacks.activity).notifyDataSetChanged();
	}
}
