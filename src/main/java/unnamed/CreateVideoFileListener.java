/*
 * Handles the create item in a contact's popup. It dismisses the popup stored in the clicked
 * view's tag and then asks the adapter's action listener to create a video file; any error is
 * printed and logged, not thrown.
 */
package unnamed;

import android.view.View;

final class CreateVideoFileListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    
    CreateVideoFileListener(ContactListAdapter adapter) {
    	this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v) {
        try {
            Integer oContactPos = (Integer) v.getTag("user_tag".hashCode());
            ((QuickActionPopup) v.getTag("this_window".hashCode())).dismiss();
            AppLogSetup.write();
            this.adapter.vcFilesActionListener.onCreateVideoFile();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLogSetup.write();
        }
    }
}
