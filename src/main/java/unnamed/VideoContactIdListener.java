/*
 * Adapter callback that stores the selected contact's id on the main list activity, where
 * MainListCallbacks and MainListOrientationChangeReceiver later read it through getContactId.
 */
package unnamed;

import org.mitarex.avesha.vcicore.MainListActivity;
import org.mitarex.avesha.vcicore.VideoContact;

public final class VideoContactIdListener 
	implements AdapterListener  {
	final MainListActivity activity;

	public VideoContactIdListener(MainListActivity mainListActivity) {
		activity = mainListActivity;
	}

	@Override
	public final void onContactSelected(VideoContact vcontact) {
		MainListActivity.setContactId(activity, vcontact.getId_contact());
	}
}
