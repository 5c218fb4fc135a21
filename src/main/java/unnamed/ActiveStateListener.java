/*
 * Reacts to changes of the shared "isActive" preference by starting or stopping the phone-state
 * service through the main list activity's application context, so the service's running state
 * follows that flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.mitarex.avesha.vcicore.MainListActivity;
import org.mitarex.avesha.vcicore.callhandler.ServicePhoneStateListener;

public final class ActiveStateListener implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	final MainListActivity activity;

	public ActiveStateListener(MainListActivity mainListActivity) {
		activity = mainListActivity;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if (key.equals("isActive")) {
			// A missing "isActive" value reads as true, so the service is started unless the flag
			// is explicitly false.
			if (sharedPreferences.getBoolean("isActive", true)) {
				AppInitializer.startPhoneStateService(activity.getApplicationContext());
			} else {
				// stop the service
				Context applicationContext = activity.getApplicationContext();
				Intent intentService = new Intent(
					applicationContext,
					ServicePhoneStateListener.class);
				applicationContext
					.stopService(intentService);
			}
		}
	}
}
