package unnamed;

import android.os.Handler;
import android.os.Message;

import com.amazon.aws.tasks.ServiceUploadVideo;

/**
 * Passes the video's upload progress to the service's notification.
 */
public final class UploadProgressHandler extends Handler {

	final ServiceUploadVideo service;

	public UploadProgressHandler(ServiceUploadVideo service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Offset 0: the video's bytes are counted from the start, before the thumbnail's.
		service.handleProgress(0, msg);
	}
}
