package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Plain holder for one popup entry: label, icon and click action.
 */
public final class PopupItem {
	public String title;
	public Drawable icon;
	public View.OnClickListener listener;

	public PopupItem() {}

	public PopupItem(Drawable icon) {
		this.icon = icon;
	}
	
}//PopupItem
