/*
 * Runs the account lookup, or the registration of a new user, on a background thread behind a
 * progress dialog that cannot be cancelled. It then routes the result on the UI thread. A
 * UserAccount finishes the login. A null result when no name was given asks for a name. Anything
 * else, including a caught exception, shows an error toast and goes to callback.onError.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Signs the user in off the UI thread, then reports to the callback. With a user name it
 * registers a new user first.
 */
final class LoginTask extends AsyncTask {
	final UserSession owner;
	private final Activity activity;
	private final ActionCallback callback;
	private final String userName;
	private ProgressDialog progressDialog;

	LoginTask(UserSession session, Activity activity, ActionCallback callback, String userName) {
		super();
		owner = session;
		this.activity = activity;
		this.callback = callback;
		this.userName = userName;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(userName == null ? StringRes.aws_msg_logging : StringRes.aws_msg_user_reg));
		progressDialog.setCancelable(false);
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		try {
			return owner.readAccount(userName);
		} catch (Exception e) {
			e.printStackTrace();
			// The exception is returned rather than thrown so that onPostExecute can pass it on to
			// onError.
			return e;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		if (result instanceof UserAccount) {
			owner.finishLogin(activity, (UserAccount) result, callback);
		} else if (result == null && userName == null) {
			owner.askUserName(activity, callback);
		} else {
			String message = activity.getString(StringRes.aws_msg_logging_error);
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			callback.onError((result instanceof Exception) ? (Exception) result : null, message);
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		if (!progressDialog.isShowing())
			progressDialog.show();
	}
}
