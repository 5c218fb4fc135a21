package unnamed;

import android.preference.Preference;

import org.mitarex.avesha.vcicore.EditPreferences;

/**
 * Enables the dependent preference only while the new value is not {@code true}.
 *
 */
public final class EnableOnChangeListener implements Preference.OnPreferenceChangeListener {

    final EditPreferences preferences;

    public EnableOnChangeListener(EditPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // Any value other than Boolean true, including a string "true", enables
        // maxMusicVolumePref.
        preferences.maxMusicVolumePref.setEnabled(!newValue.equals(true));
        // Always accepts the change.
        return true;
    }

}
