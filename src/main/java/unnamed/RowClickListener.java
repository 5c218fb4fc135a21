/*
 * Handles a tap on a contact row. It gets the holder from the row's tag, finds the contact at the
 * holder's position, vibrates for 30 ms and then clicks the row's quick contact badge as if the
 * badge itself had been tapped. Any error is only logged.
 */
package unnamed;

import android.view.View;
import android.widget.QuickContactBadge;

import org.mitarex.avesha.vcicore.VideoContact;

final class RowClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    
    RowClickListener(ContactListAdapter adapter) {
    	this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v) {
        try {
            ContactViewHolder holder = (ContactViewHolder) v.getTag();
            if (holder != null) {
                VideoContact vc = this.adapter.getContactAt(holder.position);
                if (vc != null) {
                    this.adapter.vibrator.vibrate(30L);
                    QuickContactBadge qcBadge = holder.getBadge();
                    qcBadge.onClick(qcBadge);
                }
            }
        } catch (Throwable e) {
            AppLogSetup.write();
        }
    }
}
