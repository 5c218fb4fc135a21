package unnamed;

import com.amazon.aws.gui.SendShareVideoActivity;

/**
 * Callback for the share activity; finishes it on error.
 */
public final class UploadCallback implements ActionCallback {

    /**
     * Login result callback: on success prepares the upload dialog and shows it, on error closes
     * the activity.
     */
    final SendShareVideoActivity activity;

    /**
     * Creates instance with specified parameters
     *
     * @param activity Activity that hosts upload logic
     */
    public UploadCallback(SendShareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int requestCode, Object result) {
        Boolean success = (Boolean) result;
        // A null result throws on unboxing; false does nothing.
        if (success) {
            SendShareVideoActivity.createUploadDialog(this.activity);
            SendShareVideoActivity.showUploadDialog(this.activity);
        }
    }

    @Override
    public final void onError(Exception ex, String message) {
        this.activity.finish();
    }

}
