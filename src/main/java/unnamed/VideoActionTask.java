/*
 * Runs the store-changing part of an action off the UI thread. doInBackground dispatches on the
 * handler's action to the matching VideoActionHandler method. That method reads values a dialog
 * listener stored on the handler just before starting the task. onPostExecute then reports the
 * outcome to the handler's listener and shows a toast on failure.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

/**
 * This is invoker of tasks. Performs invocation of AmazonSimpleDB
 *
 */
final class VideoActionTask extends AsyncTask {
	final VideoActionHandler owner;
	private static int actionOrdinals[];

	VideoActionTask(VideoActionHandler handler) {
		super();
		owner = handler;
	}

	/**
	 * Maps each CommentAction ordinal to the same case numbers as the handler's table; constants
	 * missing at run time keep 0 and fall to default.
	 */
	private static int[] getActionOrdinals() {
		int cached[] = actionOrdinals;
		if (cached != null)
			return cached;
		int ordinals[] = new int[CommentAction.values().length];
		try {
			ordinals[CommentAction.ADD_ADV.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CommentAction.BLOCK_USER.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CommentAction.CHECK.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CommentAction.DELETE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CommentAction.DOWNLOAD.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CommentAction.PREVIEW.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CommentAction.PREVIEW_STREAM.ordinal()] = 9;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CommentAction.RATE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[CommentAction.SET_TAGS.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		actionOrdinals = ordinals;
		return ordinals;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		boolean result = false;
		switch (getActionOrdinals()[owner.action.ordinal()]) {
		// Actions without a store step here (cases 1, 2, 5 and 9) return false.
		default:
			break;
		case 6:
			result = owner.updateAdvertisement();
			break;
		case 8:
			result = owner.reportVideo();
			break;
		case 4:
			result = owner.markChecked();
			break;
		case 7:
			result = owner.updateTags();
			break;
		case 3:
			result = owner.rateVideo();
			break;
		}
		return Boolean.valueOf(result);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		Boolean result = (Boolean) obj;
		super.onPostExecute(result);
		// The listener gets the enum ordinal, not the case number, and must be non-null.
		owner.listener.onResult(owner.action.ordinal(), result);
		if (!result.booleanValue())
			Toast.makeText(owner.context, StringRes.aws_msg_NotUpdateVideoRingtone, Toast.LENGTH_LONG).show();
	}
}
