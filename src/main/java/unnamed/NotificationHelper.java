package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.SparseArray;
import android.widget.RemoteViews;

/**
 * This is utility class for creating and disposing Notifications, related to
 * uploading and downloading of files.
 * 
 */
public class NotificationHelper {
	private static final String TAG = NotificationHelper.class.getSimpleName();
	/**
	 * This is identifier of notification for results of transfers.
	 */
	private static int resultNotifId = 2111;
	// Progress notifications keyed by their ids.
	private SparseArray notifications;
	private final Context context;
	/**
	 * Progress ids start here and grow by one on each createNotification, so they stay above
	 * resultNotifId and a result never replaces a progress notification.
	 */
	private static int baseNotifId = 3443;
	private static NotificationHelper instance = null;

	/**
	 * Registers itself as the shared instance, so getInstance returns this object from then on.
	 */
	private NotificationHelper(Context ctx) {
		context = ctx;
		notifications = new SparseArray();
		instance = this;
	}

	/**
	 * Ids are taken and stored under the lock, so concurrent transfers never get the same id.
	 */
	private synchronized int storeNotification(Notification notification) {
		int id = baseNotifId++;
		notifications.put(id, notification);
		return id;
	}

	/**
	 * The helper is created on the first call; later calls ignore their context and keep the first
	 * one.
	 */
	public static synchronized NotificationHelper getInstance(Context context) {
		if (instance == null)
			return new NotificationHelper(context);
		else
			return instance;
	}

	private synchronized Notification getNotification(int notifId) {
		return (Notification) notifications.get(notifId);
	}

	private synchronized void removeNotification(int notifId) {
		notifications.remove(notifId);
	}

	/**
	 * Create and show a progress notification for a transfer.
	 * 
	 * @param type
	 *            NotificationType
	 * @param title
	 *            The title description of notification
	 * @param progressMax
	 *            The max value of progress.
	 * @return id of the created notification
	 */
	public final int createNotification(NotificationType type, String title, int progressMax) {
		AppPaths.prepare();
		Resources resources = context.getResources();
		int icon = android.R.drawable.stat_sys_download;
		String text = resources.getString(StringRes.aws_tray_download_start);
		String notificationTitle = resources.getString(StringRes.aws_notif_download, title);
		int statusIcon = DrawableRes.download_server;
		// Download texts and icons are the defaults; UPLOAD replaces all four.
		if (type == NotificationType.UPLOAD) {
			icon = android.R.drawable.stat_sys_upload;
			text = resources.getString(StringRes.aws_tray_upload_start);
			notificationTitle = resources.getString(StringRes.aws_notif_upload, title);
			statusIcon = DrawableRes.upload_server;
		}
		Notification notification = new Notification(icon, text, System.currentTimeMillis());
		// Ongoing, so the user cannot swipe it away while the transfer runs; only
		// cancelNotification removes it.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.contentIntent = 
				PendingIntent.getActivity(context.getApplicationContext(), 0, new Intent(), 0);
		notification.contentView = new RemoteViews(context.getPackageName(), LayoutRes.aws_notify_progress);
		notification.contentView.setImageViewResource(IdRes.status_icon, statusIcon);
		notification.contentView.setTextViewText(IdRes.status_text, notificationTitle);
		// Determinate bar starting at 0 of progressMax; updateProgress moves it.
		notification.contentView.setProgressBar(IdRes.status_progress, progressMax, 0, false);
		// Stored before it is posted, so updateProgress can find it under the returned id.
		int id = storeNotification(notification);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id,
				notification);
		return id;
	}

	/**
	 * Remove Notification with specified id.
	 * 
	 * @param notifId
	 *            id of notification
	 */
	public final void cancelNotification(int notifId) {
		AppPaths.prepare();
		// The stored object is dropped first, so a late updateProgress finds null and does not
		// post the cancelled notification again.
		removeNotification(notifId);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifId);
	}

	/**
	 * Update process of specified notification.
	 * 
	 * @param notifId
	 *            Identifier of notification
	 * @param progressMax
	 *            max value of progress
	 * @param progress
	 *            value of completed part of process
	 */
	public final void updateProgress(int notifId, int progressMax, int progress) {
		AppPaths.prepare();
		Notification notification = getNotification(notifId);
		// Unknown or already cancelled ids are ignored.
		if (notification != null) {
			// The stored object is changed in place and posted again under the same id, replacing
			// the one on screen.
			notification.contentView.setProgressBar(IdRes.status_progress, progressMax, progress, false);
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifId,
					notification);
		}
	}

	/**
	 * Show notification with result of transfer.
	 * 
	 * @param iconRes
	 *            the icon of notification
	 * @param titleText
	 *            title text
	 * @param message
	 *            the body of notification
	 * @param color
	 *            light color (Green, Red)
	 * @param intent
	 *            intent to attach for notification
	 */
	public final void showResult(int iconRes, String titleText, String message, int color, Intent intent) {
		AppPaths.prepare();
		// Every result uses the same fixed id, so a new result replaces the previous one instead
		// of stacking. The titleText argument becomes only the ticker text.
		Notification notification = new Notification(iconRes, titleText, System.currentTimeMillis());
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		if (intent == null)
			intent = new Intent();
		PendingIntent pendingintent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, 0);
		// The expanded view always shows the app name as its title.
		titleText = context.getString(StringRes.app_name);
		notification.setLatestEventInfo(context, titleText, message, pendingintent);
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.ledARGB = color;
		// The light blinks in the given color, 5 ms on and 2 ms off.
		notification.ledOffMS = 2;
		notification.ledOnMS = 5;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults |= Notification.DEFAULT_SOUND;
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(
				resultNotifId, notification);
	}
}
