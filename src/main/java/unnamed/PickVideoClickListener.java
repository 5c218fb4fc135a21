/*
 * View click handler that hands each click to EditPreferences.pickVideo for the preferences screen
 * it was created with.
 */
package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.EditPreferences;

//Starts picking video intent
public final class PickVideoClickListener implements
		View.OnClickListener {
	final EditPreferences preferences;

	public PickVideoClickListener(EditPreferences editPreferences) {
		preferences = editPreferences;
	}

	@Override
	public final void onClick(View v) {
		EditPreferences.pickVideo(preferences);
	}
}
