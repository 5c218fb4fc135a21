package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.amazon.aws.tasks.ServiceDownloadVideo;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final Context context;
	private final DbItemVideo video;

	DownloadConfirmListener(Context ctx, DbItemVideo v) {
		context = ctx;
		video = v;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (!ServiceDownloadVideo.isBusy()) {
			ServiceDownloadVideo.incrementRunning();
			Intent intent = new Intent(context, ServiceDownloadVideo.class);
			intent.putExtras(video.toBundle());
			context.startService(intent);
			return;
		}
		Toast.makeText(context, StringRes.aws_msg_QueueFyll, 1).show();
	}
}
