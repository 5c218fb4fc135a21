package unnamed;

import android.media.MediaPlayer;

import org.mitarex.avesha.vcicore.ActivityVcOptions;

/**
 * At the end of the preview the button shows play again.
 */
public final class OptionsVideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final ActivityVcOptions activity;

    public OptionsVideoCompletionListener(ActivityVcOptions activity) {
        this.activity = activity;
    }

    public final void onCompletion(MediaPlayer mp) {
        // Only the icon is set here; the player itself is not touched.
        ActivityVcOptions.getPlayImage(activity).setImageResource(DrawableRes.ic_media_play);
    }
}
