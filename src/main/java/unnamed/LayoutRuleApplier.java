package unnamed;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Lays a view of the flipped portrait screen out turned by -90 degrees, so its left-to-right runs
 * bottom-to-top: TOP pins its top to the left edge, BOTTOM its bottom to the right edge, and
 * SENTER_LEFT puts it at the bottom centre. FULL_WIDHT spans the screen height.
 */
public final class LayoutRuleApplier {
	private final int screenWidth;
	private final int screenHeight;

	public LayoutRuleApplier(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	public final void apply(View view, AnchorPosition anchor, WidthMode widthMode) {
		// Once turned, the view's width runs along the screen height, so FULL_WIDHT uses
		// screenHeight.
		int width = widthMode == WidthMode.FULL_WIDHT ? screenHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
		view.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
		// Measured here because the shift needs the height before layout; a wrapped width may not
		// exceed the screen height.
		view.measure(widthMode == WidthMode.FULL_WIDHT ? View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int height = view.getMeasuredHeight();
		int dx = 0;
		if (anchor == AnchorPosition.BOTTOM)
			dx = screenWidth - height;
		else if (anchor == AnchorPosition.SENTER_LEFT)
			dx = (screenWidth - height) / 2;
		// Turned about its top-left corner, the view's left end is moved to the bottom of the screen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			view.setPivotX(0);
			view.setPivotY(0);
			view.setRotation(-90);
			view.setTranslationX(dx);
			view.setTranslationY(screenHeight);
		} else {
			// Before API 11, a zero-length animation held by fillAfter does the same turn and
			// shift, but only for drawing, not for touch areas.
			AnimationSet set = new AnimationSet(true);
			set.addAnimation(new RotateAnimation(0, -90, 0, 0));
			set.addAnimation(new TranslateAnimation(0, dx, 0, screenHeight));
			set.setFillAfter(true);
			set.setDuration(0);
			view.startAnimation(set);
		}
	}
}
