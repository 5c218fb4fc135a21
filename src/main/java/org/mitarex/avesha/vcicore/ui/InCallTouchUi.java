package org.mitarex.avesha.vcicore.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import unnamed.DrawableRes;
import unnamed.IdRes;
import unnamed.InCallHideListener;
import unnamed.LayoutRes;
import unnamed.StringRes;
import unnamed.TabPressListener;
import unnamed.TouchUiCallback;

/**
 * The ringer's slider: its left handle answers and its right handle declines; once one is
 * triggered, the slider fades out.
 */
public class InCallTouchUi extends FrameLayout implements TabPressListener {

	/**
	 * Set in onFinishInflate; the setters and getOverlay rely on inflation having finished.
	 */
	private SlidingTab incomingCallWidget;
	private TouchUiCallback touchListener;

	public InCallTouchUi(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// Attaches the inflated children to this layout, so onFinishInflate can find the slider by
		// id.
		LayoutInflater.from(context).inflate(LayoutRes.incall_touch_ui, this, true);
	}

	/**
	 * Hands out the slider itself, the view the hide animation runs on.
	 */
	public static View getOverlay(InCallTouchUi ui) {
		return ui.incomingCallWidget;
	}

	public final void setTouchListener(TouchUiCallback listener) {
		touchListener = listener;
	}

	public final void setVisibilitySliterTab(int visibility) {
		incomingCallWidget.setVisibility(visibility);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		incomingCallWidget = (SlidingTab) findViewById(IdRes.incomingCallWidget);
		incomingCallWidget.setLeftTabResources(DrawableRes.ic_jog_dial_answer, DrawableRes.jog_tab_target_green,
				DrawableRes.jog_tab_bar_left_answer, DrawableRes.jog_tab_left_answer);
		incomingCallWidget.setRightTabResources(DrawableRes.ic_jog_dial_decline, DrawableRes.jog_tab_target_red,
				DrawableRes.jog_tab_bar_right_decline, DrawableRes.jog_tab_right_decline);
		incomingCallWidget.setLeftHintText(StringRes.slide_to_answer_hint);
		incomingCallWidget.setRightHintText(StringRes.slide_to_decline_hint);
		incomingCallWidget.setOnTriggerListener(this);
	}

	/**
	 * Grab changes need no reaction here.
	 */
	@Override
	public void onTabPressed(int id) {
	}

	@Override
	public void onTabReleased(int id) {
		// Fades the slider from opaque to clear over 250 ms; InCallHideListener acts when it ends.
		Animation hide = new AlphaAnimation(1.0f, 0.0f);
		hide.setDuration(250);
		hide.setAnimationListener(new InCallHideListener(this));
		incomingCallWidget.startAnimation(hide);
		// SlidingTab reports 1 for the left handle and 2 for the right, so left answers and right
		// declines; any other id only fades.
		if (touchListener != null) {
			if (id == 1)
				touchListener.onAnswer();
			else if (id == 2)
				touchListener.onDecline();
		}
	}
}
