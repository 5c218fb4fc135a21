package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.amazon.aws.gui.VideoListActivity;

import org.mitarex.avesha.vcicore.ApplicationEx;

/**
 * The cloud user of this device: the account stored under the device id, its roles and limits,
 * and the uploads and downloads counted against them.
 */
public final class UserSession {

	private static final String TAG = UserSession.class.getSimpleName();

	private static UserSession instance = null;

	private Context context;
	private AppVersion userType;
	private String deviceId;
	private UserAccount account;
	private boolean loggedIn = false;
	private long uploadCount = 0;
	/**
	 * False until the usage is read from the store, and again after resetUsage.
	 */
	private boolean usageCounted = false;

	private UserSession() {
		instance = this;
	}

	/**
	 * Synchronized on the class so two first callers cannot create two sessions.
	 */
	public static synchronized UserSession getInstance() {
		return (instance == null) ? new UserSession() : instance;
	}

	public static void startVideoList(Activity activity) {
		activity.startActivity(new Intent(activity, VideoListActivity.class));
	}

	public final void setUserType(AppVersion type) {
		this.userType = type;
	}

	public final AppVersion getUserType() {
		return userType;
	}

	/**
	 * The device id: the name of the user's record and the deviceId of its videos, comments and
	 * downloads.
	 */
	public final String getUserName() {
		return deviceId;
	}

	/**
	 * The name the user chose.
	 */
	public final String getAccountId() {
		return (account == null) ? null : account.getName();
	}

	public final boolean isLoggedIn() {
		return loggedIn;
	}

	public final boolean isPremium() {
		return account != null && (account.isModerator() || account.isAdmin());
	}

	public final boolean isAdvertiser() {
		return account != null && account.isAdvertiser();
	}

	/**
	 * Counts uploads, one per call: +1 for an upload, -1 for a delete.
	 */
	public final synchronized void addUsedBytes(long count) {
		// Adjusts the local count only; the next recount from the store overwrites it.
		uploadCount += count;
	}

	/**
	 * Drops the counted usage, so the next check counts again from the store.
	 */
	public final synchronized void resetUsage() {
		// uploadCount keeps its value until the next getUploadCount or getDownloadCount reads the
		// store again.
		usageCounted = false;
	}

	/**
	 * Does nothing before finishLogin sets loggedIn, or once usage is counted.
	 */
	private synchronized void countUsage() {
		if (!usageCounted && loggedIn) {
			try {
				UserAccount user = UserRecords.readUser(context, userType, deviceId);
				if (user != null) {
					account = user;
				}
				uploadCount = VideoRecords.countUploads(userType, deviceId);
				// Set only after both reads succeed, so an exception leaves it false and the next
				// call tries again.
				usageCounted = true;
			} catch (Exception e) {
				e.printStackTrace();
				new StringBuilder(TAG).append(".countUsage ERROR: ").append(e.toString()).toString();
				AppLog.debug();
			}
		}
	}

	public final long getUploadCount() {
		countUsage();
		return uploadCount;
	}

	public final long getDownloadCount() {
		countUsage();
		return (account == null) ? 0 : account.getCountDownload();
	}

	/**
	 * The user's own limits where set (not -1), else the limits of the app's version.
	 */
	public final long getUploadLimit() {
		// -1 means no personal limit, e.g. limitUpload -1 with a version limit of 50 gives 50,
		// while 10 gives 10.
		return (account != null && account.getLimitUpload() != -1) ? account.getLimitUpload()
				: LimitsManager.getInstance().getUploadLimit();
	}

	public final long getDownloadLimit() {
		return (account != null && account.getLimitDownload() != -1) ? account.getLimitDownload()
				: LimitsManager.getInstance().getDownloadLimit();
	}

	public final long getFileSizeLimit() {
		return (account != null && account.getLimitMaxSize() != -1) ? account.getLimitMaxSize()
				: LimitsManager.getInstance().getMaxSize();
	}

	/**
	 * Signs the device's user in and reports onResult(0, Boolean) or onError to the callback. The
	 * first time it asks for a user name and stores the new user.
	 */
	public final void login(Activity activity, ActionCallback callback) {
		((ApplicationEx) activity.getApplication()).getAppCore();
		// Already signed in: answers at once without touching the store.
		if (loggedIn) {
			callback.onResult(0, Boolean.TRUE);
		} else {
			// context and deviceId must be set before the task, which reads them off the UI
			// thread.
			context = activity.getApplicationContext();
			deviceId = DataFormats.getDeviceId(context);
			// A second call before finishLogin sets loggedIn starts another task.
			new LoginTask(this, activity, callback, null).execute(new Object[0]);
		}
	}

	/**
	 * Runs off the UI thread: reads the limits and the user's record; a user not stored yet is saved
	 * under userName first. Returns null when the user is not stored and no name is given.
	 */
	final UserAccount readAccount(String userName) {
		LimitsManager limits = LimitsManager.getInstance();
		limits.readLimits(userType);
		limits.checkVersion(context, AppVersion2.getInstance(context));

		UserAccount user = UserRecords.readUser(context, userType, deviceId);
		// The new user is saved, then read back so the returned account is the stored one.
		if (user == null && userName != null) {
			UserRecords.saveUser(context, UserAccount.create(context, deviceId, userName));
			user = UserRecords.readUser(context, userType, deviceId);
		} else if (user != null) {
			// A session is saved only for a user that was already stored.
			UserRecords.saveSession(context, deviceId);
		}
		if (user != null) {
			// The three fields change together under the lock that countUsage and addUsedBytes
			// also hold.
			synchronized (this) {
				account = user;
				uploadCount = VideoRecords.countUploads(userType, deviceId);
				usageCounted = true;
			}
		}
		return user;
	}

	/**
	 * A blocked user or a stopped service is refused with a message; otherwise the user is signed
	 * in.
	 */
	final void finishLogin(Activity activity, UserAccount user, ActionCallback callback) {
		String message = null;
		// user must not be null. A block takes precedence over a stopped service.
		if (user.isBlocked()) {
			message = TextUtils.isEmpty(user.getBlockComment()) ? activity.getString(StringRes.aws_msg_user_block)
					: activity.getString(StringRes.aws_msg_user_block_comment, user.getBlockComment());
		} else if (LimitsManager.getInstance().isStopAll()) {
			message = activity.getString(StringRes.aws_msg_exchange_block);
		}

		if (message != null) {
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			// loggedIn stays false, so the next login call runs the whole check again.
			callback.onError(null, message);
		} else {
			loggedIn = true;
			callback.onResult(0, Boolean.TRUE);
		}
	}

	/**
	 * Asks a new user for a name; agreeing stores the user and signs in.
	 */
	final void askUserName(Activity activity, ActionCallback callback) {
		View view = LayoutInflater.from(activity).inflate(LayoutRes.aws_dlg_ua, null);
		EditText nameField = (EditText) view.findViewById(IdRes.etUserName);
		UserNameListener listener = new UserNameListener(this, activity, callback, nameField);
		// Not cancelable, so the dialog ends only through Agree or Cancel, both handled by
		// UserNameListener.
		new AlertDialog.Builder(activity).setTitle(StringRes.aws_titleLogin).setMessage(StringRes.aws_warning_copyright)
				.setView(view).setPositiveButton(StringRes.aws_btnAgree, listener).setNegativeButton(StringRes.btnCancel, listener)
				.setCancelable(false).create().show();
	}

	final void register(Activity activity, ActionCallback callback, String userName) {
		new LoginTask(this, activity, callback, userName).execute(new Object[0]);
	}
}
