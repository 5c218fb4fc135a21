/*
 * Positive-button handler for the opening-delay dialog: saves the owner's seek bar progress as the
 * delay in milliseconds, then dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class DelaySaveClickListener implements DialogInterface.OnClickListener {

    final OpeningDelayPreferenceClickListener owner;
    private final Context context;

    DelaySaveClickListener(OpeningDelayPreferenceClickListener owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reads the bar at click time, so it uses the bar from the most recently opened dialog.
        AppSettings.saveDelayScreenMs(context, owner.delaySeekBar.getProgress());
        dialog.dismiss();
    }
}
