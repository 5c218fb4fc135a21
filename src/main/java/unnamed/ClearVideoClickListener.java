/*
 * Each click calls EditPreferences.clearVideo on the preferences screen passed to the constructor;
 * which view fired is ignored.
 */
package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.EditPreferences;

/**
 * Clears the selected video.
 */
public final class ClearVideoClickListener implements View.OnClickListener {
    final EditPreferences preferences;

    public ClearVideoClickListener(EditPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View v) {
        EditPreferences.clearVideo(preferences);
    }
}
