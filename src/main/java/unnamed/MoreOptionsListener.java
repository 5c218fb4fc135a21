/*
 * Handles the options item in a contact's popup. It dismisses the popup held in the view's tag,
 * turns the tagged position into a contact through the adapter and hands that contact to the
 * action listener.
 */
package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.VideoContact;

final class MoreOptionsListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    
    MoreOptionsListener(ContactListAdapter adapter) {
    	this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        try {
            Integer oContactPos = (Integer) v.getTag("user_tag".hashCode());
            ((QuickActionPopup) v.getTag("this_window".hashCode())).dismiss();
            AppLogSetup.write();
            // A missing or stale position makes this throw, and the catch below logs it instead of
            // passing it on.
            VideoContact vc = this.adapter.getContactAt(oContactPos.intValue());
            if (vc != null) {
                this.adapter.vcFilesActionListener.onMoreOptions(vc);
            }
        } catch (Throwable e) {
            e.getLocalizedMessage();
            AppLogSetup.write();
        }
    }
}
