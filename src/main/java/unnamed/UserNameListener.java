package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Buttons of the user name dialog: agreeing with a name registers the user; cancelling, or an
 * empty name, signs nobody in.
 */
final class UserNameListener implements DialogInterface.OnClickListener {
	final UserSession owner;
	private final Activity activity;
	private final ActionCallback callback;
	private final EditText nameField;

	UserNameListener(UserSession session, Activity activity, ActionCallback callback, EditText nameField) {
		owner = session;
		this.activity = activity;
		this.callback = callback;
		this.nameField = nameField;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Trimmed first, so a name of only spaces counts as empty and is refused.
		String name = nameField.getText().toString().trim();
		if (which == DialogInterface.BUTTON_POSITIVE && !TextUtils.isEmpty(name)) {
			owner.register(activity, callback, name);
		} else {
			// Reported as a normal result with FALSE, not through onError.
			callback.onResult(0, Boolean.FALSE);
		}
	}
}
