/*
 * When the ringer video is ready, wires in the view's seek listener, keeps the screen on during
 * playback, gives the player to the view and starts it.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

import org.mitarex.avesha.vcicore.ui.VCIVideoView;

public final class RingerVideoPreparedListener implements OnPreparedListener {
	final VCIVideoView view;
	
	public RingerVideoPreparedListener(VCIVideoView vciVideoView) {
		view = vciVideoView;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		AppPaths.prepare();
		mediaPlayer.setOnSeekCompleteListener(VCIVideoView
				.getSeekListener(view));
		mediaPlayer.setScreenOnWhilePlaying(true);
		VCIVideoView.setPlayer(view, mediaPlayer);
		// The muted setting silences both channels. Otherwise the player keeps its default volume.
		if (VCIVideoView.getSettings(view).muted) {
			mediaPlayer.setVolume(0f, 0f);
		}
		mediaPlayer.start();
	}
}
