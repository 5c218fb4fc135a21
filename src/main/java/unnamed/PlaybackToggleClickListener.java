/*
 * On every click in the ActivityVcOptions screen, gives a 30 ms vibration and then asks the
 * activity to toggle playback.
 */
package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.ActivityVcOptions;

public final class PlaybackToggleClickListener implements View.OnClickListener {

    final ActivityVcOptions activity;

    public PlaybackToggleClickListener(ActivityVcOptions activity) { this.activity = activity; }

    public final void onClick(View v) {
        ActivityVcOptions.getVibrator(activity).vibrate(30);
        activity.togglePlayback();
    }
}
