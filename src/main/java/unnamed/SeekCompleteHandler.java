package unnamed;

import android.media.MediaPlayer;

import org.mitarex.avesha.vcicore.ActivityVcOptions;

/**
 * Enables the play button again once a seek has finished.
 */
public final class SeekCompleteHandler implements MediaPlayer.OnSeekCompleteListener {

    final ActivityVcOptions activity;

    public SeekCompleteHandler(ActivityVcOptions activity) {
        this.activity = activity;
    }

    public final void onSeekComplete(MediaPlayer mp) {
        // StartPositionSeekListener disables the play button before seeking; this turns it back
        // on.
        ActivityVcOptions.getPlayImage(activity).setEnabled(true);
    }
}
