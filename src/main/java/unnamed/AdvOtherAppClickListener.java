package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.mitarex.avesha.ui.AdvOtherAppPreference;

/**
 * Opens the store page of the app that the row promotes; the row's extra names the string that
 * holds its package name.
 */
public final class AdvOtherAppClickListener implements View.OnClickListener {

	final AdvOtherAppPreference owner;

	public AdvOtherAppClickListener(AdvOtherAppPreference owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		try {
			Context ctx = AdvOtherAppPreference.contextOf(owner);
			// The extra is a string resource id whose value is the package name.
			String packageName = ctx.getString(AdvOtherAppPreference.extraOf(owner));
			Intent i = new Intent(Intent.ACTION_VIEW);
			// Any failure, such as no app handling the market scheme, is logged and the tap does
			// nothing.
			i.setData(Uri.parse("market://details?id=" + packageName));
			ctx.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.log();
		}
	}

}
