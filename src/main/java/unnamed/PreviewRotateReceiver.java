/*
 * Forwards two broadcast actions to the activity that owns this receiver. The orientation action
 * toggles the orientation, but only when the change_initiator extra is pickContactVideo. The
 * close-preview action closes the activity, and any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.mitarex.avesha.vcicore.SetAsVideoToneActivity;

public final class PreviewRotateReceiver extends BroadcastReceiver {
    final SetAsVideoToneActivity activity;
	
    public PreviewRotateReceiver(SetAsVideoToneActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION")) {
            // For this action the intent must carry extras, because getExtras returns null when it
            // has none.
            if("pickContactVideo".equals(intent.getExtras().getString("change_initiator"))) {
                this.activity.toggleOrientation();
            }
        } else if (action.equals("org.mitarex.avesha.vcicore.IncommingVideoActivity.CLOSE_PREVIEW")) {
            this.activity.closeActivity();
        }
    }
}
