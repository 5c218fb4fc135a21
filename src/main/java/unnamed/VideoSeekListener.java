/*
 * Resumes playback as soon as a seek finishes, whether or not the player was playing before the
 * seek.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnSeekCompleteListener;

import org.mitarex.avesha.vcicore.ui.VCIVideoView;

public final class VideoSeekListener implements OnSeekCompleteListener {
	final VCIVideoView view;
	
	public VideoSeekListener (VCIVideoView vciVideoView) {
		view = vciVideoView;
	}
	
	public final void onSeekComplete(MediaPlayer player) {
		player.start();
	}
}
