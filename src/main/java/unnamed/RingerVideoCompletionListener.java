/*
 * Restarts the ringer video each time it finishes, giving the view the player again, so playback
 * loops.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import org.mitarex.avesha.vcicore.ui.VCIVideoView;

public final class RingerVideoCompletionListener implements OnCompletionListener {
	final VCIVideoView view;
	
	public RingerVideoCompletionListener(VCIVideoView vciVideoView) {
		view = vciVideoView;
	}

	public final void onCompletion(MediaPlayer player) {
		VCIVideoView.setPlayer(view, player);
		player.start();
	}
}
