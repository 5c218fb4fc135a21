/*
 * On OK of the download confirmation, starts the download service for the video, or shows the
 * aws_msg_QueueFyll toast when the service reports busy.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.amazon.aws.tasks.ServiceDownloadVideo;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final Context context;
	private final DbItemVideo video;

	DownloadConfirmListener(Context context, DbItemVideo video) {
		this.context = context;
		this.video = video;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!ServiceDownloadVideo.isBusy()) {
			// The running count is raised before the service starts; the video reaches the service
			// as intent extras built by toBundle.
			ServiceDownloadVideo.incrementRunning();
			Intent intent = new Intent(context, ServiceDownloadVideo.class);
			intent.putExtras(video.toBundle());
			context.startService(intent);
			return;
		}
		Toast.makeText(context, StringRes.aws_msg_QueueFyll, Toast.LENGTH_LONG).show();
	}
}
