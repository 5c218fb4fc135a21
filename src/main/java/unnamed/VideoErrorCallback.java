/*
 * Handles a video playback error by showing a short toast with the
 * StringRes.msg_err_playingVideoFile text and then finishing the ringer activity it was created
 * with.
 */
package unnamed;

import android.widget.Toast;

import org.mitarex.avesha.vcicore.callhandler.RingerBaseActivity;

public final class VideoErrorCallback implements ServiceCallback {

    final RingerBaseActivity activity;

    public VideoErrorCallback(final RingerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoError() {
        Toast.makeText(
                activity,
                StringRes.msg_err_playingVideoFile,
                Toast.LENGTH_SHORT).show();
        activity.finish();
    }

}
