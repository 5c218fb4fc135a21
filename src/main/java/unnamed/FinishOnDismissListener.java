/*
 * Finishes the share activity whenever the dialog it is attached to is dismissed, whether by a
 * button, by cancelling or by code.
 */
package unnamed;

import android.content.DialogInterface;

import com.amazon.aws.gui.SendShareVideoActivity;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    final SendShareVideoActivity activity;

    /**
     * Creates instance with specified parameters
     *
     * @param activity Activity for finish
     */
    public FinishOnDismissListener(SendShareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }

}
