/*
 * Handles playback errors of a VCIVideoView. Two specific what/extra pairs only call
 * AppPaths.prepare, and any other error is reported to the view's controller.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;

import org.mitarex.avesha.vcicore.ui.VCIVideoView;

public final class RingerVideoErrorListener implements OnErrorListener {
	final VCIVideoView view;

	public RingerVideoErrorListener(VCIVideoView vciVideoView) {
		view = vciVideoView;
	}

	public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		AppPaths.prepare();
		if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == MediaPlayer.MEDIA_ERROR_IO) {
			AppPaths.prepare();
		} else if (what == -38 && extra == 0) {
			AppPaths.prepare();
		} else {
			VCIVideoView.getController(view).onVideoError();
		}
		// Returning true marks the error as handled, so MediaPlayer does not go on to call the
		// completion listener.
		return true;
	}
}
