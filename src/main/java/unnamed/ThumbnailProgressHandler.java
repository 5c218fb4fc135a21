package unnamed;

import android.os.Handler;
import android.os.Message;

import com.amazon.aws.tasks.ServiceUploadVideo;

/**
 * Passes the thumbnail's upload progress to the service's notification, after the video's bytes.
 */
public final class ThumbnailProgressHandler extends Handler {

	final ServiceUploadVideo service;

	public ThumbnailProgressHandler(ServiceUploadVideo service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The video's size is the offset; a size over Integer.MAX_VALUE wraps in the int cast.
		service.handleProgress((int) ServiceUploadVideo.getUpload(service).fileSize, msg);
	}
}
