package unnamed;

import android.media.MediaPlayer;

import org.mitarex.avesha.vcicore.ActivityVcOptions;

/**
 * Logs a preview error and leaves it to the VideoView, which shows its own error dialog.
 */
public final class OptionsVideoErrorListener implements MediaPlayer.OnErrorListener {

    final ActivityVcOptions activity;

    public OptionsVideoErrorListener(ActivityVcOptions activity) {
        this.activity = activity;
    }

    public final boolean onError(MediaPlayer mp, int what, int extra) {
        AppPaths.prepare();
        // false leaves the error unhandled, so the VideoView shows its own error dialog.
        return false;
    }
}
