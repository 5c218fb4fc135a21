package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amazon.aws.tasks.ServiceDownloadVideo;

/**
 * Receives progress messages. A thumbnail download ignores them; the download service shows them
 * as a percentage in its notification.
 */
public final class DownloadProgressHandler extends Handler {
	
	final ThumbnailDownloadTask owner;
	final ServiceDownloadVideo service;

	DownloadProgressHandler(ThumbnailDownloadTask owner){
		this.owner = owner;
		this.service = null;
	}
	
	public DownloadProgressHandler(ServiceDownloadVideo service){
		this.owner = null;
		this.service = service;
	}
	
	/**
	 * The notification is updated only when the percentage moved by at least getMaxProgress()
	 * points, or the download is complete.
	 */
	@Override
	public final void handleMessage(Message msg) {
		if (service != null) {
			Bundle bundle = msg.getData();
			long size = ServiceDownloadVideo.getAllProgressSize(service);
			if (bundle != null && size > 0) {
				double percent = bundle.getLong("progress_update") * 100.0 / size;
				if (Math.abs(percent - ServiceDownloadVideo.getProgress(service)) >= ServiceDownloadVideo.getMaxProgress() || percent >= 100) {
					ServiceDownloadVideo.setProgress(service, percent);
					ServiceDownloadVideo.updateNotificationProgress(service, (int) percent);
				}
			}
		}
	}

}
