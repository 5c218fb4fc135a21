package org.mitarex.avesha.vcicore.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import unnamed.AttrIds;
import unnamed.DrawableRes;
import unnamed.SlidingTabEndListener;
import unnamed.SlidingTabItem;
import unnamed.SlidingTabSwitchListener;
import unnamed.TabPressListener;

/**
 * A slider with two handles. Dragging a handle past two thirds of the widget triggers it: the
 * listener gets onTabReleased(1) for the left (or bottom) handle and onTabReleased(2) for the
 * right (or top) one; onTabPressed tells which handle is grabbed (0 for none).
 */
public class SlidingTab extends ViewGroup {
	private static final int HORIZONTAL = 0;
	/**
	 * On a 300 px wide slider the left handle fires past 200 px and the right one below 100 px.
	 */
	private static final float THRESHOLD = 2.0f / 3.0f;

	private final boolean horizontal;
	private final SlidingTabItem leftItem;
	private final SlidingTabItem rightItem;
	private final Animation.AnimationListener animationListener = new SlidingTabEndListener(this);
	private final Rect hitRect = new Rect();
	private SlidingTabItem current;
	private TabPressListener triggerListener;
	private int grabbedState = 0;
	private boolean tracking;
	private boolean animating;
	private Vibrator vibrator;

	public SlidingTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] {AttrIds.orientation});
		// Unset means HORIZONTAL; any other value makes the slider vertical.
		horizontal = a.getInt(0, HORIZONTAL) == HORIZONTAL;
		a.recycle();
		leftItem = new SlidingTabItem(this, DrawableRes.jog_tab_left_generic, DrawableRes.jog_tab_bar_left_generic,
				DrawableRes.jog_tab_target_gray);
		rightItem = new SlidingTabItem(this, DrawableRes.jog_tab_right_generic, DrawableRes.jog_tab_bar_right_generic,
				DrawableRes.jog_tab_target_gray);
	}

	/**
	 * Puts both handles back and lets a new grab start; until animating clears, downs are not
	 * taken.
	 */
	public static void onSlideAnimationEnd(SlidingTab tab) {
		tab.resetView();
		tab.animating = false;
	}

	/**
	 * Clears only the flag; the handles stay where the animation left them.
	 */
	public static void onTranslateEnd(SlidingTab tab) {
		tab.animating = false;
	}

	/**
	 * Puts the handles back without touching the animating flag.
	 */
	public static void onFadeEnd(SlidingTab tab) {
		tab.resetView();
	}

	public static Animation.AnimationListener getAnimationListener(SlidingTab tab) {
		return tab.animationListener;
	}

	public static SlidingTabItem getLeftItem(SlidingTab tab) {
		return tab.leftItem;
	}

	public static SlidingTabItem getRightItem(SlidingTab tab) {
		return tab.rightItem;
	}

	public final void setOnTriggerListener(TabPressListener listener) {
		triggerListener = listener;
	}

	public final void setLeftTabResources(int iconId, int targetId, int barId, int tabId) {
		leftItem.setIconResource(iconId);
		leftItem.setIndicatorResource(targetId);
		leftItem.setLabelBackground(barId);
		leftItem.setIconBackground(tabId);
		leftItem.restoreState();
	}

	public final void setRightTabResources(int iconId, int targetId, int barId, int tabId) {
		rightItem.setIconResource(iconId);
		rightItem.setIndicatorResource(targetId);
		rightItem.setLabelBackground(barId);
		rightItem.setIconBackground(tabId);
		rightItem.restoreState();
	}

	public final void setLeftHintText(int resId) {
		leftItem.setLabelText(resId);
	}

	public final void setRightHintText(int resId) {
		rightItem.setLabelText(resId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		leftItem.measureItems();
		rightItem.measureItems();
		// Only the icons' sizes count; the labels add nothing to the measurement.
		int leftWidth = leftItem.icon.getMeasuredWidth();
		int rightWidth = rightItem.icon.getMeasuredWidth();
		int leftHeight = leftItem.icon.getMeasuredHeight();
		int rightHeight = rightItem.icon.getMeasuredHeight();
		// Along the slide axis the widget takes the offered size but never less than both icons
		// end to end: icons 80 and 90 wide, 40 offered, gives 170.
		if (horizontal)
			setMeasuredDimension(Math.max(MeasureSpec.getSize(widthMeasureSpec), leftWidth + rightWidth),
					Math.max(leftHeight, rightHeight));
		else
			setMeasuredDimension(Math.max(leftWidth, rightWidth),
					Math.max(MeasureSpec.getSize(heightMeasureSpec), leftHeight + rightHeight));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Coordinates are relative to this view, so both items get the box from 0,0 to its own
		// width and height.
		leftItem.layoutItems(0, 0, r - l, b - t, horizontal ? 0 : 3);
		rightItem.layoutItems(0, 0, r - l, b - t, horizontal ? 1 : 2);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Only a down while no animation runs can grab; for other events interception follows
		// whether a drag is being tracked.
		if (event.getAction() != MotionEvent.ACTION_DOWN || animating)
			return tracking;
		int x = (int) event.getX();
		int y = (int) event.getY();
		// hitRect is reused for both icons, so the left result is kept before it is overwritten.
		leftItem.icon.getHitRect(hitRect);
		boolean leftHit = hitRect.contains(x, y);
		rightItem.icon.getHitRect(hitRect);
		if (!leftHit && !hitRect.contains(x, y))
			return false;
		tracking = true;
		current = leftHit ? leftItem : rightItem;
		SlidingTabItem other = leftHit ? rightItem : leftItem;
		// The vibrator service is fetched once, on the first grab.
		if (vibrator == null)
			vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(30);
		// The grabbed handle shows its target while the other handle and its label hide.
		current.setState(1);
		current.indicator.setVisibility(View.VISIBLE);
		other.icon.setVisibility(View.INVISIBLE);
		other.label.setVisibility(View.INVISIBLE);
		// setGrabbedState reports only changes, so a repeated grab of the same handle is not
		// reported twice.
		setGrabbedState(leftHit ? 1 : 2);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!tracking)
			return false;
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Moves count only inside the widget; one outside falls through to the up case.
			if (x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight()) {
				moveHandle(x, y);
				float position = horizontal ? x : y;
				float size = horizontal ? getWidth() : getHeight();
				// the left handle moves right, the bottom one up; the other two the opposite way
				boolean towardsEnd = (current == leftItem) == horizontal;
				if (towardsEnd ? position > size * THRESHOLD : position < size * (1 - THRESHOLD)) {
					// Tracking stops at the trigger, so the rest of this gesture is ignored by
					// onTouchEvent.
					tracking = false;
					current.setState(2);
					boolean left = current == leftItem;
					// Sets animating, which refuses new grabs until an animation end listener
					// clears it.
					startAnimating(left);
					// The grab state drops to 0 before the trigger is reported.
					setGrabbedState(0);
					if (triggerListener != null)
						triggerListener.onTabReleased(left ? 1 : 2);
				}
				return true;
			}
			// a move out of the widget lets the handle go, as an up does
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			resetView();
			setGrabbedState(0);
			return true;
		}
		// Any other action during a drag is consumed.
		return true;
	}

	private void moveHandle(float x, float y) {
		View icon = current.icon;
		if (horizontal) {
			// Centres the icon on the finger: icon left 40, width 60, finger at 120 gives a shift
			// of 50.
			int dx = (int) x - icon.getLeft() - icon.getWidth() / 2;
			icon.offsetLeftAndRight(dx);
			// The label shifts by the same amount so it stays with the icon.
			current.label.offsetLeftAndRight(dx);
		} else {
			int dy = (int) y - icon.getTop() - icon.getHeight() / 2;
			icon.offsetTopAndBottom(dy);
			current.label.offsetTopAndBottom(dy);
		}
		invalidate();
	}

	/**
	 * Slides the triggered handle out of the widget; the left handle then holds there for a
	 * while, the right one fades back in place.
	 */
	private void startAnimating(boolean holdAfter) {
		animating = true;
		View icon = current.icon;
		int dx = 0;
		int dy = 0;
		// The distance carries the icon just past the widget's edge: width 300, left handle's icon
		// at 210 gives dx 90; the right handle goes negative, past the left edge.
		if (horizontal)
			dx = current == leftItem ? getWidth() - icon.getLeft() : -icon.getRight();
		else
			dy = current == leftItem ? -icon.getBottom() : getHeight() - icon.getTop();
		Animation iconAnimation = new TranslateAnimation(0, dx, 0, dy);
		iconAnimation.setDuration(250);
		iconAnimation.setInterpolator(new LinearInterpolator());
		// Fill-after keeps both views at the end position until a listener resets them.
		iconAnimation.setFillAfter(true);
		Animation labelAnimation = new TranslateAnimation(0, dx, 0, dy);
		labelAnimation.setDuration(250);
		labelAnimation.setInterpolator(new LinearInterpolator());
		labelAnimation.setFillAfter(true);
		// Only the icon animation carries the listener, so its end alone decides what follows.
		iconAnimation.setAnimationListener(new SlidingTabSwitchListener(this, holdAfter, dx, dy));
		current.hideIndicator();
		current.startAnimations(iconAnimation, labelAnimation);
	}

	private void resetView() {
		leftItem.resetPosition();
		rightItem.resetPosition();
	}

	/**
	 * The listener hears only changes, never the same state twice in a row.
	 */
	private void setGrabbedState(int state) {
		if (state != grabbedState) {
			grabbedState = state;
			if (triggerListener != null)
				triggerListener.onTabPressed(state);
		}
	}
}
