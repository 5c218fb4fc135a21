package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.EditPreferences;

/**
 * Despite its name, this clears the video.
 */
public final class ShowClickListener implements View.OnClickListener {
    final EditPreferences preferences;

    public ShowClickListener(EditPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View v) {
        EditPreferences.clearVideo(preferences);
    }
}
