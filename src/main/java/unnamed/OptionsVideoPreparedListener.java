package unnamed;

import android.media.MediaPlayer;

import org.mitarex.avesha.vcicore.ActivityVcOptions;

/**
 * Sets the seek bar to the video's length and moves the preview to the stored start position.
 */
public final class OptionsVideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final ActivityVcOptions activity;

    public OptionsVideoPreparedListener(ActivityVcOptions activity) {
        this.activity = activity;
    }

    public final void onPrepared(MediaPlayer mp) {
        // Set before the seekTo below, so that the seek's completion reaches the listener.
        mp.setOnSeekCompleteListener(ActivityVcOptions.getSeekListener(activity));
        // Milliseconds; the start position and seekTo use the same unit.
        int duration = mp.getDuration();
        int startPos = ActivityVcOptions.getSettings(activity).startPosVideo;
        // Max goes first, else a start past the old max would be clamped.
        ActivityVcOptions.getStartPosBar(activity).setMax(duration);
        ActivityVcOptions.getEndPosText(activity).setText(ActivityVcOptions.getTimeString(duration));
        ActivityVcOptions.getStartPosBar(activity).setProgress(startPos);
        ActivityVcOptions.getStartPosText(activity).setText(ActivityVcOptions.getTimeString(startPos));
        ActivityVcOptions.getVideoView(activity).seekTo(startPos);
        // From now on StartPositionSeekListener follows the seek bar.
        ActivityVcOptions.markNotReady(activity);
    }
}
