/*
 * Shows the string carried in each message's obj as a long toast over the list activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.amazon.aws.gui.SelectSDBListActivity;

public final class ToastHandler extends Handler {

    final SelectSDBListActivity activity;

    /**
     * Creates instance with specified parameters
     *
     * @param activity Activity to show toasts
     */
    public ToastHandler(final SelectSDBListActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, so messages sent
     * from other threads are shown on that thread.
     */
    @Override
    public final void handleMessage(Message msg) {
        Toast.makeText(this.activity, (String) msg.obj, Toast.LENGTH_LONG)
                .show();
    }

}
