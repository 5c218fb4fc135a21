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
    private HandlerErrorCallback(final SelectSDBListActivity activity) {
        this.activity = activity;
    }

    /**
     * The second parameter is ignored; this public constructor just calls the private one.
     */
    public HandlerErrorCallback(final SelectSDBListActivity activity,
                                HandlerErrorCallback marker) {
        this(activity);
    }

    @Override
    public final void onError(String message) {
        // Takes a Message from the shared pool instead of allocating one.
        Message outMsg = Message.obtain();
        outMsg.obj = message;

        SelectSDBListActivity.getHandler(activity).sendMessage(outMsg);
    }

}
