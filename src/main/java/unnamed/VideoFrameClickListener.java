/*
 * Opens the action popup for a tapped contact photo frame, tied to the frame view and the row
 * position.
 */
package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.VideoContact;

final class VideoFrameClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    
    VideoFrameClickListener(ContactListAdapter adapter) {
    	this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v) {
        try {
            // This reads the tag getView set on the row view, so the frame must be a direct child
            // of that row.
            ContactViewHolder holder = (ContactViewHolder) ((View) v.getParent()).getTag();
            if (holder != null) {
                int position = holder.position;
                VideoContact vc = this.adapter.getContactAt(position);
                if (vc == null) {
                    return;
                }
                QuickActionPopup qaPopup = new QuickActionPopup(v, new Integer(position));
                // Select and create are offered for every contact; preview, options and delete
                // appear only for contacts that already have a video.
                qaPopup.addAction(this.adapter.selectFileItem);
                qaPopup.addAction(this.adapter.createFileItem);
                if (vc.isVideoContact()) {
                    qaPopup.addAction(this.adapter.previewItem);
                    qaPopup.addAction(this.adapter.optionsItem);
                    qaPopup.addAction(this.adapter.deleteFileItem);
                }
                // The selection callback runs before the popup is shown.
                if (this.adapter.contactSelectionListener != null) {
                    this.adapter.contactSelectionListener.onContactSelected(vc);
                }
                qaPopup.show();
            }
        } catch (Throwable e) {
            AppLogSetup.write();
        }
    }
}
