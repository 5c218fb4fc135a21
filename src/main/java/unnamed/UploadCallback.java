package unnamed;

import com.amazon.aws.gui.SendShareVideoActivity;

/**
 * Callback for the share activity; finishes it on error.
 */
public final class UploadCallback implements ActionCallback {

    /**
     * Upload result callback: on success starts the upload and shows its result, on error closes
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
            SendShareVideoActivity.startUpload(this.activity);
            SendShareVideoActivity.showUploadResult(this.activity);
        }
    }

    @Override
    public final void onError(Exception ex, String message) {
        this.activity.finish();
    }

}
