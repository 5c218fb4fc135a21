/*
 * Reads counts and limits from UserSession and formats them through string resources. The toast
 * and the dialog share the three private text builders, so both show the same upload, download and
 * file size lines.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The user's limits: the download check, the owner check and the limits shown as a toast or a
 * dialog.
 */
public final class LimitsDialogHelper {

	/**
	 * A download is allowed while the counted downloads stay under the download limit.
	 */
	public static boolean canDownloadVideo(UserSession session, DbItemVideo video) {
		// Strict comparison: with limit 10, nine counted downloads allow one more and ten refuse;
		// a limit of 0 refuses every download.
		return session.getDownloadCount() < session.getDownloadLimit();
	}

	public static boolean isOwnedOrPremium(UserSession session, DbItemVideo video) {
		// Matching the user name through isSameId, or premium status alone, is enough;
		// ActionMenuManager uses this to offer tags and delete.
		return video.isSameId(session.getUserName()) || session.isPremium();
	}

	public static void showLimitsToast(Activity activity) {
		UserSession session = UserSession.getInstance();
		StringBuilder sb = new StringBuilder(activity.getString(StringRes.aws_limit_promt));
		sb.append("\n").append(getUploadText(activity, session));
		sb.append("\n").append(getDownloadText(activity, session));
		sb.append("\n").append(getFileSizeText(activity, session));
		// LENGTH_LONG because the toast carries four lines: the prompt, then the upload, download
		// and file size lines.
		Toast.makeText(activity, sb.toString(), Toast.LENGTH_LONG).show();
	}

	/**
	 * The "my limits" dialog. The PAID version counts per month, the others count all time.
	 */
	public static void showLimitsDialog(Activity activity) {
		UserSession session = UserSession.getInstance();
		View view = LayoutInflater.from(activity).inflate(LayoutRes.aws_dlg_show_limits, null);
		TextView inMonth = (TextView) view.findViewById(IdRes.tvInMonth);
		// GONE rather than INVISIBLE, so for other user types the label takes no space.
		inMonth.setVisibility(session.getUserType() == AppVersion.PAID ? View.VISIBLE : View.GONE);
		((TextView) view.findViewById(IdRes.tvUploadCount)).setText(getUploadText(activity, session));
		((TextView) view.findViewById(IdRes.tvDownloadCount)).setText(getDownloadText(activity, session));
		((TextView) view.findViewById(IdRes.tvFileSize)).setText(getFileSizeText(activity, session));
		// The OK button has no listener, so it only closes the dialog.
		new AlertDialog.Builder(activity).setTitle(StringRes.aws_menu_showLimit).setView(view)
				.setPositiveButton(StringRes.btnOk, null).create().show();
	}

	private static String getUploadText(Context context, UserSession session) {
		// The format string takes the count first, then the limit.
		return context.getString(StringRes.aws_limit_uploadCount, session.getUploadCount(), session.getUploadLimit());
	}

	private static String getDownloadText(Context context, UserSession session) {
		return context.getString(StringRes.aws_limit_downloadCount, session.getDownloadCount(), session.getDownloadLimit());
	}

	private static String getFileSizeText(Context context, UserSession session) {
		// The byte limit is turned into readable text by DataFormats before it goes into the
		// format string.
		return context.getString(StringRes.aws_limit_fileSize, DataFormats.formatBytes(session.getFileSizeLimit()));
	}
}
