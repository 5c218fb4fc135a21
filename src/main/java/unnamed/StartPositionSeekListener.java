/*
 * Seek bar listener for the start position on ActivityVcOptions. While the activity reports not
 * ready, each progress change disables the play image, seeks the video, records the position in
 * the settings model and updates the time label.
 */
package unnamed;

import android.widget.SeekBar;

import org.mitarex.avesha.vcicore.ActivityVcOptions;

public final class StartPositionSeekListener implements SeekBar.OnSeekBarChangeListener {

    final ActivityVcOptions activity;

    public StartPositionSeekListener(ActivityVcOptions activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any change while isReady is true, including user drags, is ignored.
        if(ActivityVcOptions.isReady(activity) == false) {
            ActivityVcOptions.getPlayImage(activity).setEnabled(false);
            ActivityVcOptions.getVideoView(activity).seekTo(progress);
            ActivityVcOptions.getSettings(activity).startPosVideo = progress;
            ActivityVcOptions.getStartPosText(activity).setText(ActivityVcOptions.getTimeString(progress));
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
