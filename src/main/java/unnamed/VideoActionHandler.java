/*
 * Carries out a user action on one video. performAction turns the action into a case number
 * through a cached table, then either acts at once or opens a dialog. The dialog listeners copy
 * the input (rating, comment, ad text and link, tags, block reason) into package-private fields
 * and start a VideoActionTask. That task calls markChecked, updateTags, reportVideo, rateVideo or
 * updateAdvertisement on a worker thread. Those methods read the fields, so each field must be set
 * before the task starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.amazon.aws.tasks.ServiceDeleteVideo;

/**
 * This class represents an invoker of actions performed on selected video.
 * 
 */
public class VideoActionHandler {
	static final String TAG = VideoActionHandler.class.getSimpleName();
	/**
	 * Lazily built table from CommentAction ordinal to the case numbers used in performAction.
	 */
	private static int actionOrdinals[];
	Context context;
	private String reason;
	/**
	 * -1 means no block reason has been picked yet.
	 */
	int selectedReason = -1;
	/**
	 * Parallel to tags: flag i says whether tags[i] is checked in the tag dialog.
	 */
	boolean[] checkedTags;
	String[] tags;
	String[] selectedTags;
	ActionCallback listener;
	int rating;
	String comment;
	String advText;
	String advLink;
	DbItemVideo video;
	CommentAction action;

	public VideoActionHandler(Context ctx, CommentAction act, DbItemVideo v, ActionCallback cb) {
		reason = null;
		context = ctx;
		action = act;
		video = v;
		listener = cb;
	}

	public static Intent createViewIntent(DbItemVideo v) {
		Intent intent = new Intent("android.intent.action.VIEW");
		Uri uri = Uri.parse(v.getLocalPath());
		intent.setDataAndType(uri, "video/*");
		return intent;
	}

	public static void downloadVideo(Context ctx, DbItemVideo v) {
		// An already downloaded video only gets a short toast; otherwise the limits check chooses
		// between a confirmation dialog and the limits toast.
		if (v.isDownloaded()) {
			Toast.makeText(ctx, StringRes.aws_msg_existVideo, Toast.LENGTH_SHORT).show();
			return;
		}
		if (LimitsDialogHelper.canDownloadVideo(UserSession.getInstance(), v)) {
			(new android.app.AlertDialog.Builder(ctx)).setTitle(StringRes.aws_title_ringtone).setMessage(StringRes.aws_msg_doBeginDownLoad).setPositiveButton(
					StringRes.btnOk, new DownloadConfirmListener(ctx, v)).setNegativeButton(StringRes.btnCancel, null).create().show();
			return;
		} else {
			// ctx must be an Activity here, or the cast throws ClassCastException.
			LimitsDialogHelper.showLimitsToast((Activity) ctx);
			return;
		}
	}

	protected static void queueDelete(Context ctx, DbItemVideo ringtone) {
		// Same busy check as downloads: start the delete service with the video's bundle, or show
		// the aws_msg_QueueFyll toast.
		if (!ServiceDeleteVideo.isBusy()) {
			ServiceDeleteVideo.incrementRunning();
			Intent intent = new Intent(ctx, ServiceDeleteVideo.class);
			intent.putExtras(ringtone.toBundle());
			ctx.startService(intent);
			return;
		}
		Toast.makeText(ctx, StringRes.aws_msg_QueueFyll, Toast.LENGTH_LONG).show();
	}


	private void showTagsDialog() {
		Resources r = context.getResources();
		tags = r.getStringArray(ArrayIds.aws_tags);
		checkedTags = new boolean[tags.length];
		// Pre-checks each video tag found in the resource list and skips the others, e.g. video
		// tags {b,z} against the list {a,b,c} check only b.
		String vTags[] = video.getTags();
		if (vTags != null) {
			for (int j = 0; j < vTags.length; j++) {
				String tag = vTags[j];
				int tagIndex = -1;
				for (int m = 0; m < tags.length; m++)
					if (tags[m].equals(tag)) {
						tagIndex = m;
						break;
					}

				if (tagIndex != -1)
					checkedTags[tagIndex] = true;
			}

		}
		DialogInterface.OnMultiChoiceClickListener onclicklistener = new VideoTagChoiceListener(this);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
		builder.setTitle(StringRes.aws_titleTags);
		builder.setMultiChoiceItems(tags, checkedTags, onclicklistener);
		builder.setPositiveButton(StringRes.btnOk, new TagSaveListener(this));
		// The dialog has no cancel button and cannot be cancelled, so it closes only through OK.
		builder.setCancelable(false);
		builder.create().show();
	}

	private static int[] getActionOrdinals() {
		int cached[] = actionOrdinals;
		if (cached != null)
			return cached;
		// Slots of actions without a case stay 0 and reach the default branch; the catches let the
		// table build even if a listed constant is missing at run time.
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

	protected final void blockUser() {
		// With no reason picked, OK closes the dialog without blocking anyone.
		if (selectedReason != -1) {
			// The index refers to the same aws_block_reason array the dialog listed, so it picks
			// the text that was shown.
			reason = context.getResources().getStringArray(ArrayIds.aws_block_reason)[selectedReason];
			(new VideoActionTask(this)).execute(new Void[0]);
		}
	}

	/**
	 * Mark the video as checked.
	 * @return true if everything OK, false otherwise
	 */
	public final boolean markChecked() {
		// The flag is set before the store call and reset if that call throws, so the in-memory
		// video matches the store.
		video.setChecked(true);
		try {
			VideoRecords.setChecked(video);
		} catch (Exception e) {
			e.printStackTrace();
			video.setChecked(false);
			return false;
		}
		return true;
	}

	public final boolean updateTags() {
		if (selectedTags == null)
			return false;
		// The previous tags are kept so they can be restored on failure; the store is written
		// before the local copy.
		String tags[] = video.getTags();
		try {
			VideoRecords.updateTags(video, selectedTags);
			video.setTags(selectedTags);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			if (tags != null)
				video.setTags(tags);
			return false;
		}
	}

	public final boolean reportVideo() {
		boolean result = false;
		// A null or empty reason returns false without calling the store; blockUser sets reason
		// before it starts the task.
		if (!TextUtils.isEmpty(reason)) {
			try {
				UserRecords.blockUser(video.getDeviceId(), reason);
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return result;
	}

	public final boolean rateVideo() {
		UserSession session = UserSession.getInstance();
		boolean isNew = false;
		String commentId = null;
		Comment scoreComment = null;
		// An existing score comment means a re-rating: the score sum moves by the difference, e.g.
		// getDownloadProgress 4 and rating 2 add -2, and a rating of 0 removes the score and marks
		// that comment for deletion.
		if (video.hasDownloadState()) {
			scoreComment = video.getDownloadState();
			int delta = rating - (int) video.getDownloadProgress();
			video.addScoreSum(delta);
			if (rating == 0) {
				video.removeScore();
				commentId = scoreComment.getId();
			} else {
				scoreComment.setScore(rating);
				scoreComment.setComment(comment);
			}
		} else if (rating > 0) {
			video.addScore(rating);
			scoreComment = Comment.create(video.getId(), session.getUserName(), session.getAccountId(), rating, comment);
			isNew = true;
		}

		try {
			// The video's score is written first; then the comment is deleted, created or updated,
			// and the video's download state is set to match.
			VideoRecords.updateScore(video);
			
			if (commentId != null) {
				CommentStore.deleteItem(commentId);
				video.setDownloadState(null);
			} else if (scoreComment != null) {
				if (isNew)
					CommentStore.createItem(scoreComment);
				else
					CommentStore.updateItem(scoreComment);
				video.setDownloadState(scoreComment);
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	
	public final boolean updateAdvertisement() {
		try {
			// If either field is empty (null counts as empty) the stored ad is deleted, and if
			// both are filled it is updated, so exactly one store call runs; e.g. text set with an
			// empty link only deletes.
			if (TextUtils.isEmpty(advText) || TextUtils.isEmpty(advLink))
				VideoRecords.deleteAdv(video);
			video.setAdvText(advText);
			video.setAdvLink(advLink);
			if (!TextUtils.isEmpty(advText) && !TextUtils.isEmpty(advLink))
				VideoRecords.updateAdv(video);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * This method performs an action specified by action field.
	 */
	public final void performAction() {
		// Each case either acts at once or opens a dialog whose OK button starts the next step;
		// the case numbers come from getActionOrdinals.
		switch (getActionOrdinals()[action.ordinal()]) {
		case 2:
			downloadVideo(context, video);
			break;
		// The rating dialog starts from the video's getDownloadProgress value and its
		// getDownloadMessage text.
		case 3: {
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
			builder.setTitle(StringRes.aws_title_rateit);
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(LayoutRes.aws_dlg_rate, null);
			RatingBar ratingBar = (RatingBar) view.findViewById(IdRes.rbScore);
			ratingBar.setRating(video.getDownloadProgress());
			EditText commentField = (EditText) view.findViewById(IdRes.etComment);
			commentField.setText(video.getDownloadMessage());
			DialogInterface.OnClickListener onclicklistener = new RatingClickListener(this, ratingBar, commentField);
			builder.setView(view);
			builder.setPositiveButton(StringRes.btnOk, onclicklistener);
			builder.setNegativeButton(StringRes.btnCancel, null);
			builder.create().show();
			break;
		}
		case 4:
			(new android.app.AlertDialog.Builder(context)).setTitle(StringRes.aws_title_updateRingtone).setMessage(StringRes.aws_msg_updateCheked)
					.setPositiveButton(StringRes.btnOk, new CheckConfirmListener(this)).setNegativeButton(StringRes.btnCancel, null).create().show();
			break;
		case 5:
			UserSession session = UserSession.getInstance();
			// The delete dialog appears only when isOwnedOrPremium passes; otherwise nothing is
			// shown.
			if (LimitsDialogHelper.isOwnedOrPremium(session, video))
				(new android.app.AlertDialog.Builder(context)).setTitle(StringRes.aws_title_ringtone).setMessage(StringRes.aws_msg_doBeginDelete)
						.setPositiveButton(StringRes.btnOk, new DeleteVideoConfirmListener(this)).setNegativeButton(StringRes.btnCancel, null).create().show();
			break;
		case 6: {
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
			builder.setTitle(StringRes.aws_title_updateAdv);
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(LayoutRes.aws_dlg_adv, null);
			EditText advTextField = (EditText) view.findViewById(IdRes.etAdvText);
			advTextField.setText(video.getAdvText());
			EditText advLinkField = (EditText) view.findViewById(IdRes.etAdvLink);
			advLinkField.setText(video.getAdvLink());
			DialogInterface.OnClickListener onclicklistener = new AdvSaveListener(this, advTextField, advLinkField);
			builder.setView(view);
			builder.setPositiveButton(StringRes.btnOk, onclicklistener);
			builder.setNegativeButton(StringRes.btnCancel, null);
			builder.create().show();
			break;
		}
		case 7:
			showTagsDialog();
			break;
		// No reason is preselected (-1); BlockReasonListener stores the tapped index and
		// BlockConfirmListener calls blockUser.
		case 8:
			(new android.app.AlertDialog.Builder(context)).setTitle(StringRes.aws_title_blockUser).setSingleChoiceItems(ArrayIds.aws_block_reason, -1,
					new BlockReasonListener(this)).setPositiveButton(StringRes.btnOk, new BlockConfirmListener(this)).setNegativeButton(StringRes.btnCancel,
					null).create().show();
			break;
		case 9:
			DbItemVideo video1 = video;
			// Streaming uses the same limit check as downloads; when that check fails nothing is
			// shown.
			if (LimitsDialogHelper.canDownloadVideo(UserSession.getInstance(), video1))
				(new PreviewStreamTask(this, context, StringRes.aws_msg_wait)).execute(new Void[0]);
			break;
		// PREVIEW and unmapped actions do nothing.
		case 1:
		default:
			return;
		}
	}

}
