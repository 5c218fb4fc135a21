package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

final class AdvClickListener2 implements DialogInterface.OnClickListener {
	final VideoActionHandler owner;
	private final EditText advTextField;
	private final EditText advLinkField;

	AdvClickListener2(VideoActionHandler handler, EditText edittext, EditText edittext1) {
		owner = handler;
		advTextField = edittext;
		advLinkField = edittext1;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.advText = advTextField.getText().toString();
		owner.advLink = advLinkField.getText().toString();
		(new VideoActionTask(owner)).execute(new Void[0]);
	}
}
