/*
 * Broadcast receiver that calls changeOrientationOf for the activity's stored contact id when an
 * orientation-change broadcast names "mainList" as its initiator.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.mitarex.avesha.vcicore.MainListActivity;

public final class MainListOrientationChangeReceiver extends BroadcastReceiver {
	final MainListActivity activity;

	public MainListOrientationChangeReceiver(MainListActivity mainListActivity) {
		activity = mainListActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// The action string is compared first, so the extras are read only for a matching action.
		if (action.equals("org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION") && "mainList"
			.equals(intent.getExtras().getString("change_initiator"))) {
			MainListActivity.changeOrientationOf(
				activity, MainListActivity.getContactId(activity));
		}
	}
}
