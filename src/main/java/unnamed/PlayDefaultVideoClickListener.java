/*
 * Button handler that passes each click to EditPreferences.playDefaultVideoOf for the preferences
 * screen it holds, without looking at which view was clicked.
 */
package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.EditPreferences;

/**
 * Plays the selected video in the preview ringer.
 */
public final class PlayDefaultVideoClickListener implements View.OnClickListener {

    final EditPreferences preferences;

    public PlayDefaultVideoClickListener(EditPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View v) {
        EditPreferences.playDefaultVideoOf(preferences);
    }
}
