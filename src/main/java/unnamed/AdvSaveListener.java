/*
 * OK handler for the advertisement dialog. It copies both text fields into the handler's advText
 * and advLink, then starts a VideoActionTask, whose updateAdvertisement call reads those fields.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

final class AdvSaveListener implements DialogInterface.OnClickListener {
	final VideoActionHandler owner;
	private final EditText advTextField;
	private final EditText advLinkField;

	AdvSaveListener(VideoActionHandler handler, EditText textField, EditText linkField) {
		owner = handler;
		advTextField = textField;
		advLinkField = linkField;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.advText = advTextField.getText().toString();
		owner.advLink = advLinkField.getText().toString();
		(new VideoActionTask(owner)).execute(new Void[0]);
	}
}
