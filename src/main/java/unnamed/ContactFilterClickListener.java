package unnamed;

import android.content.DialogInterface;

import org.mitarex.avesha.vcicore.MainListActivity;

//Listener for the filter item click
public final class ContactFilterClickListener implements
		DialogInterface.OnClickListener {
	final MainListActivity activity;
	private final ContactFilterAdapter adapter; 
	public ContactFilterClickListener(MainListActivity mainListActivity, ContactFilterAdapter contactFilterAdapter) {
		activity = mainListActivity;
		adapter = contactFilterAdapter;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is the clicked row position, mapped to its filter; the empty string is the second
		// argument.
		activity.applyFilter(
			adapter.getFilterAt(which).filter, "");
	}
}
