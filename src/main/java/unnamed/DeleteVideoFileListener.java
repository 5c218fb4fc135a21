/*
 * Handles the delete item in a contact's popup. It reads the contact position and the popup from
 * the clicked view's keyed tags, dismisses the popup and passes that position to the action
 * listener; errors are printed and logged.
 */
package unnamed;

import android.view.View;

final class DeleteVideoFileListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    
    DeleteVideoFileListener(ContactListAdapter adapter) {
    	this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v) {
        try {
            Integer oContactPos = (Integer) v.getTag("user_tag".hashCode());
            ((QuickActionPopup) v.getTag("this_window".hashCode())).dismiss();
            AppLogSetup.write();
            this.adapter.vcFilesActionListener.onDeleteVideoFile(oContactPos);
        } catch (Throwable e) {
            e.printStackTrace();
            AppLogSetup.write();
        }
    }
}
