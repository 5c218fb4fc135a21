package unnamed;

import android.preference.Preference;

import org.mitarex.avesha.vcicore.EditPreferences;

//Change listener which enables the dependent preferences unless the new value is true
public final class ToggleChangeListener implements
		Preference.OnPreferenceChangeListener {
	final EditPreferences preferences;

	public ToggleChangeListener(EditPreferences editPreferences) {
		preferences = editPreferences;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// Dependent preferences are enabled for any value other than Boolean true, including false
		// or a non-Boolean value.
		preferences.setPreferencesEnabled(!newValue.equals(Boolean
			.valueOf(true)));
		// Returning true lets the preference store the new value.
		return true;
	}
}
