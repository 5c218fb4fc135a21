/*
 * Holds a list row's root view and finds its photo frame, name view and contact badge lazily, each
 * with one findViewById call whose result is then kept, so repeated binds of the same row skip the
 * lookup. numberView, position and rootView are package-visible fields with no getters here.
 */
package unnamed;

import android.view.View;
import android.widget.QuickContactBadge;
import android.widget.TextView;

import org.mitarex.avesha.vcicore.ui.PhotoFrame;

final class ContactViewHolder {

	final ContactListAdapter adapter;
    private QuickContactBadge badge;
	private PhotoFrame photoFrame;
	private TextView nameView;
	TextView numberView;
	int position;
	View rootView;

	public ContactViewHolder(final ContactListAdapter adapter,
							 final View rootView) {
		this.adapter = adapter;
		photoFrame = null;
		nameView = null;
		numberView = null;
		this.rootView = rootView;
	}

	public final PhotoFrame getPhotoFrame() {
		if (photoFrame == null) {
			photoFrame = (PhotoFrame) rootView.findViewById(IdRes.photoFrame);
		}
		return photoFrame;
	}

	public final TextView getNameView() {
		if (nameView == null) {
			nameView = (TextView) rootView.findViewById(IdRes.tvContactName);
		}
		return nameView;
	}

    public final QuickContactBadge getBadge() {
        if (badge == null) {
            badge = (QuickContactBadge) rootView.findViewById(IdRes.badge);
        }
        return badge;
    }

}
