package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Receives progress messages and ignores them.
 */
final class DownloadProgressHandler extends Handler {
	
	final VideoDownloadTask owner;

	DownloadProgressHandler(VideoDownloadTask owner){
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
	}

}
