/*
 * Asks EditPreferences to check text-to-speech data on each click, with a missing sayCallerName
 * value read as false.
 */
package unnamed;

import android.preference.Preference;
import android.preference.PreferenceManager;

import org.mitarex.avesha.vcicore.EditPreferences;

//Click listener which checks the TTS data when sayCallerName is enabled
public final class CallerNameClickListener implements
		Preference.OnPreferenceClickListener {
	final EditPreferences preferences;

	public CallerNameClickListener(EditPreferences editPreferences) {
		preferences = editPreferences;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		if (PreferenceManager.getDefaultSharedPreferences(
			preferences).getBoolean("sayCallerName", false)) {
			EditPreferences.checkTtsData(preferences);
		}
		// Returning false reports the click as not consumed, leaving the preference's default
		// click handling in place.
		return false;
	}
}
