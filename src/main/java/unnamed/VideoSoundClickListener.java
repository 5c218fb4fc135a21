package unnamed;

import android.view.View;

import org.mitarex.avesha.vcicore.ActivityVcOptions;

/**
 * Click handler that vibrates for 30 ms and flips videoNotSound in the settings model.
 */
public final class VideoSoundClickListener implements View.OnClickListener {

    final ActivityVcOptions activity;

    public VideoSoundClickListener(ActivityVcOptions activity) { this.activity = activity; }

    /**
     * Each click inverts the flag, so two clicks leave it unchanged.
     */
    public final void onClick(View v) {
        ActivityVcOptions.getVibrator(activity).vibrate(30);
        // The settings model is fetched twice; both calls must return the same object for the flip
        // to stick.
        ActivityVcOptions.getSettings(activity).videoNotSound = !ActivityVcOptions.getSettings(activity).videoNotSound;
    }
}
