/*
 * OK handler for the rating dialog: stores the bar value and the comment text on the handler, then
 * starts the task that calls rateVideo.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RatingBar;

final class RatingClickListener implements DialogInterface.OnClickListener {
	final VideoActionHandler owner;
	private final RatingBar ratingBar;
	private final EditText commentField;

	RatingClickListener(VideoActionHandler handler, RatingBar bar, EditText field) {
		owner = handler;
		ratingBar = bar;
		commentField = field;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// The float rating is truncated, so 3.5 stars becomes 3.
		owner.rating = (int) ratingBar.getRating();
		owner.comment = commentField.getText().toString();
		(new VideoActionTask(owner)).execute(new Void[0]);
	}
}
