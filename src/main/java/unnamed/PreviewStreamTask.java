/*
 * Plays a stored video as a stream. In the background it makes the object public, gets a
 * time-limited URL and schedules the object to be made private again. On the UI thread it trims
 * that URL and hands it to a video player. A non-cancelable progress dialog covers the whole run:
 * onPreExecute shows it and onPostExecute dismisses it. A null URL means the preparation failed
 * and ends in a toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.amazon.aws.tasks.ServiceMakePrivateVideo;

import java.net.URL;
import java.util.Date;

final class PreviewStreamTask extends AsyncTask {
	final VideoActionHandler owner;
	private ProgressDialog progressDialog;

	public PreviewStreamTask(VideoActionHandler handler, Context ctx, int messageId) {
		super();
		owner = handler;
		progressDialog = new ProgressDialog(ctx);
		progressDialog.setMessage(ctx.getString(messageId));
		progressDialog.setCancelable(false);
	}

	private URL buildVideoUrl() {
		URL url = null;
		// the generated url expires fifteen minutes from now
		long millis = System.currentTimeMillis() + 900000L;
		String videoId = null;
		try {
			videoId = owner.video.getUrl();
			VideoStorage.makePublic(videoId);
			url = VideoStorage.getVideoUrl(videoId, new Date(millis));
			AppPaths.prepare();
			ServiceMakePrivateVideo.scheduleMakePrivate(owner.context, videoId);
		} catch (Exception exception) {
			// Any failure is swallowed; if it happens after getVideoUrl, the URL already built is
			// still returned.
			exception.fillInStackTrace();
		}
		return url;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		return buildVideoUrl();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		URL url = (URL) obj;
		super.onPostExecute(url);
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		if (url != null) {
			// The scheme becomes http and everything from ?Signature on is cut, so a signed URL of
			// the form path?Signature=...&Expires=... keeps only path.
			String videoUrl = url.toString().replace("https:", "http:");
			int signatureIndex = videoUrl.indexOf("?Signature");
			if (signatureIndex != -1)
				videoUrl = videoUrl.substring(0, signatureIndex);
			AppPaths.prepare();
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(Uri.parse(videoUrl), "video/*");
			try {
				owner.context.startActivity(intent);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} else {
			Toast.makeText(owner.context, StringRes.aws_msg_NotUpdateVideoRingtone, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		if (!progressDialog.isShowing())
			progressDialog.show();
	}
}
