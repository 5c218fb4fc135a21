package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.EditPreferences;

/**
 * Despite its name, this plays the default video.
 */
public final class ResetClickListener implements View.OnClickListener {

    final EditPreferences preferences;

    public ResetClickListener(EditPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View arg0) {
        EditPreferences.playDefaultVideoOf(preferences);
    }
}
