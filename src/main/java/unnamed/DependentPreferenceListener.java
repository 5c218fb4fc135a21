package unnamed;

import android.preference.Preference;

import org.mitarex.avesha.vcicore.EditPreferences;

/**
 * This class implements a preference change listener that enables the
 * AnyVideoContactPref and the PrivateNumContactPref only when the new
 * value is false.
 */
public final class DependentPreferenceListener implements
		Preference.OnPreferenceChangeListener {
	final EditPreferences preferences;

	public DependentPreferenceListener(EditPreferences editPreferences) {
		preferences = editPreferences;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// Both preferences are enabled only when the new value equals Boolean false; any other
		// value, true included, disables them.
		EditPreferences.getAnyVideoContactPref(preferences).setEnabled(
			newValue.equals(false));
		EditPreferences.getPrivateNumContactPref(preferences).setEnabled(
			newValue.equals(false));
		// Returning true accepts the change so the new value is saved.
		return true;
	}
}
