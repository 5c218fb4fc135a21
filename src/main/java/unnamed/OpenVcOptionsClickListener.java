/*
 * Button handler that hands every click to EditPreferences.openVcOptions for the preferences
 * screen given at construction; the clicked view is not inspected.
 */
package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.EditPreferences;

/**
 * Opens the options screen for the selected video.
 */
public final class OpenVcOptionsClickListener implements View.OnClickListener {

    final EditPreferences preferences;

    public OpenVcOptionsClickListener(EditPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View v) {
        EditPreferences.openVcOptions(preferences);
    }

}
