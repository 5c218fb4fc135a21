/*
 * Clicking hands the preference's contact name and number to the host it reports, through
 * setContactInfo.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import org.mitarex.avesha.vcicore.ui.VideoContactPreference;

public final class ContactPreferenceClickListener implements
		OnClickListener {
	final VideoContactPreference preference;

	public ContactPreferenceClickListener(VideoContactPreference videoContactPreference) {
		preference = videoContactPreference;
	}

	@Override
	public final void onClick(View view) {
		// The host is looked up again for the call. When the preference has no host, the click is
		// ignored.
		if (VideoContactPreference.getHost(preference) != null) {
			VideoContactPreference.getHost(preference).setContactInfo(
					VideoContactPreference.getContactName(preference),
					VideoContactPreference.getContactNumber(preference));
		}
	}
}
