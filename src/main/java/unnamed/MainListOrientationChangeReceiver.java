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
	public final void onReceive(Context arg0, Intent arg1) {
		// getAction may be null, which would throw on the equals call below.
		String s = arg1.getAction();

		// Only orientation broadcasts started by the main list are handled; getExtras must be
		// non-null here.
		if (s.equals("org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION") && "mainList"
			.equals(arg1.getExtras().getString("change_initiator"))) {
			MainListActivity.changeOrientationOf(
				activity, MainListActivity.getContactId(activity));
		}
	}
}
