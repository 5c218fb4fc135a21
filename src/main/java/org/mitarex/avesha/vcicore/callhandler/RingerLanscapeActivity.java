/*
 * Landscape ringer screen. Once the base onCreate has accepted the call, it binds the header and
 * contact card to the caller info. Settings then decide whether answer and decline image buttons
 * appear or the in-call slider does, and swipe handling is added when gestures are enabled. The
 * rotate button shows only for a changed caller info.
 */
package org.mitarex.avesha.vcicore.callhandler;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.mitarex.avesha.vcicore.ui.ContactCardLayout;
import org.mitarex.avesha.vcicore.ui.HeaderInCallLayout;
import org.mitarex.avesha.vcicore.ui.InCallTouchUi;
import org.mitarex.avesha.vcicore.ui.VCIVideoView;

import unnamed.LandscapeAnswerListener;
import unnamed.LandscapeDeclineListener;
import unnamed.IdRes;
import unnamed.LandscapeTouchUiCallback;
import unnamed.LayoutRes;
import unnamed.LandscapeRotateListener;
import unnamed.TouchUiCallback;

public class RingerLanscapeActivity extends RingerBaseActivity {

	private ImageView answerButton;
	private ImageView declineButton;
	
	/**
	 * Slider callback created with this activity; getTouchUi gives helper classes access to the
	 * slider.
	 */
	private TouchUiCallback touchListener = new LandscapeTouchUiCallback(this);
	private InCallTouchUi touchUi;
	
	public static InCallTouchUi getTouchUi(RingerLanscapeActivity activity) {
		return activity.touchUi;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base onCreate may already have finished the screen, and then no layout is built.
		if (!isFinishing()) {
			setContentView(LayoutRes.ringer_lanscape);
			initVideoView((VCIVideoView) findViewById(IdRes.videoView));
			
			HeaderInCallLayout header = (HeaderInCallLayout) findViewById(IdRes.headerInCallLayout);
			header.bindCall(callerInfo, settings);
			
			ContactCardLayout cardLayout = (ContactCardLayout) findViewById(IdRes.contactCardLayout);
			cardLayout.bindCallerInfo(callerInfo, settings);
			
			// Example: at density 1.5 the card gets 150 pixels of padding on each side, leaving
			// room for the centred slider.
			boolean centredInfo = settings.isUseSliderOnLand() && settings.isVisibleButtons();
			if (centredInfo) {
				cardLayout.setPadding((int) (100 * screenDensity), 0, (int) (100 * screenDensity), 0);
			}
			
			// The buttons and the slider never show together. With visible buttons on,
			// useSliderOnLand picks the slider over the image buttons; with visible buttons off,
			// neither shows.
			boolean useSlider = settings.isUseSliderOnLand() && settings.isVisibleButtons();
			boolean useButton = !settings.isUseSliderOnLand() && settings.isVisibleButtons();
			
			answerButton = (ImageView) findViewById(IdRes.ivAnswer);
			declineButton = (ImageView) findViewById(IdRes.ivDecline);
			if (useButton) {
				answerButton.setOnClickListener(new LandscapeAnswerListener(this));
				declineButton.setOnClickListener(new LandscapeDeclineListener(this));
				answerButton.setVisibility(View.VISIBLE);
				declineButton.setVisibility(View.VISIBLE);
			} else {
				answerButton.setVisibility(View.GONE);
				declineButton.setVisibility(View.GONE);
			}
			touchUi = (InCallTouchUi) findViewById(IdRes.inCallTouchUi);
			if (useSlider) {
				touchUi.setTouchListener(touchListener);
				touchUi.setVisibility(View.VISIBLE);
			} else {
				touchUi.setVisibility(View.GONE);
			}
			Button btnRotate = (Button) findViewById(IdRes.btnRotateVideo);
			btnRotate.setOnClickListener(new LandscapeRotateListener(this));
			btnRotate.setVisibility(callerInfo.isChanged() ? Button.VISIBLE : Button.GONE);
			
			// This needs settings and screen size, so it must stay after the base onCreate.
			if (settings.isUseGesture()) setupSwipe(findViewById(IdRes.vTouch));
			
			applyCallBackground((FrameLayout) findViewById(IdRes.flMain));
		}
	}
}
