package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.EditPreferences;

/**
 * Despite its name, this opens the options screen.
 */
public final class ClearClickListener implements View.OnClickListener {

    final EditPreferences preferences;

    public ClearClickListener(EditPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View arg0) {
        EditPreferences.openVcOptions(preferences);
    }

}
