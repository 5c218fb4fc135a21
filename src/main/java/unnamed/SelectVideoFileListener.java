/*
 * Handles the select item in a contact's popup. It dismisses the popup stored under the view's tag
 * and asks the adapter's action listener to pick a video file, logging any error instead of
 * throwing.
 */
package unnamed;

import android.view.View;

final class SelectVideoFileListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    
    SelectVideoFileListener(ContactListAdapter adapter) {
    	this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v) {
        try {
            Integer oContactPos = (Integer) v.getTag("user_tag".hashCode());
            ((QuickActionPopup) v.getTag("this_window".hashCode())).dismiss();
            AppLogSetup.write();
            this.adapter.vcFilesActionListener.onSelectVideoFile();
        } catch (Throwable e) {
            e.getLocalizedMessage();
            AppLogSetup.write();
        }
    }
}
