package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Wraps a PopupWindow anchored to a view. Subclasses must call setContentView before prepare.
 */
public class PopupHelper {

	protected final PopupWindow popupWindow;
	protected final View anchor;
	protected final WindowManager windowManager;
	private Drawable background = null;
	private View contentView;

	public PopupHelper(View anchor) {
		this.anchor = anchor;
		popupWindow = new PopupWindow(anchor.getContext());
		popupWindow.setTouchInterceptor(new PopupTouchListener(this));//if touched outside the window
		windowManager = (WindowManager) anchor.getContext().getSystemService(Context.WINDOW_SERVICE);
	}//PopupHelper

	protected final void prepare() {
		if (contentView==null) {
			throw new IllegalStateException("setContentView was not called with a view to display.");
		}
		if (background == null) {
			// A popup needs a background of some kind before outside touches will dismiss it.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		} else {
			popupWindow.setBackgroundDrawable(background);
		}
		popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		// Focusable and outside-touchable together let a touch outside the popup reach the
		// interceptor.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Set again here in case the window dropped it.
		popupWindow.setContentView(contentView);
	}//prepare

	public final void setContentView(View contentView) {
		this.contentView = contentView;
		popupWindow.setContentView(contentView);
	}//setContentView

	public final void dismiss() {
		popupWindow.dismiss();
	}
}//PopupHelper
