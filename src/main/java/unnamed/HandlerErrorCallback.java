package unnamed;

import android.os.Message;

import com.amazon.aws.gui.SelectSDBListActivity;

/**
 * Implements error callback that notifies hadler about error.
 */
public final class HandlerErrorCallback implements ErrorCallback {

    /**
     * Passes errors through the activity's handler so a toast can be raised from a background
     * thread.
     */
    final SelectSDBListActivity activity;

    /**
     * Creates instance with specified parameters
     *
     * @param activity Activity that contains handler
     */
    public HandlerErrorCallback(final SelectSDBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        // Takes a Message from the shared pool instead of allocating one.
        Message outMsg = Message.obtain();
        outMsg.obj = message;

        SelectSDBListActivity.getHandler(activity).sendMessage(outMsg);
    }

}
