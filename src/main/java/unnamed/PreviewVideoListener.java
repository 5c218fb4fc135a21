/*
 * Handles the preview item in a contact's popup. It dismisses the popup from the view's tag, looks
 * up the contact at the tagged position and asks the action listener to preview its video.
 */
package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.VideoContact;

final class PreviewVideoListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    
    PreviewVideoListener(ContactListAdapter adapter) {
    	this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v) {
        try {
            Integer oContactPos = (Integer) v.getTag("user_tag".hashCode());
            ((QuickActionPopup) v.getTag("this_window".hashCode())).dismiss();
            AppLogSetup.write();
            // A null tagged position throws when it is unboxed, and an out-of-range one throws
            // inside getContactAt; either way only a log entry results.
            VideoContact vc = this.adapter.getContactAt(oContactPos.intValue());
            if (vc != null) {
                this.adapter.vcFilesActionListener.onPreviewVideo(vc);
            }
        } catch (Throwable e) {
            e.getLocalizedMessage();
            AppLogSetup.write();
        }
    }
}
