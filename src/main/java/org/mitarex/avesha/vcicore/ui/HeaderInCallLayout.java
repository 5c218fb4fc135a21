/*
 * Header strip for the in-call screen. The constructor inflates its layout, onFinishInflate caches
 * the operator name, right-hand and preview text views, and bindCall shows or hides them from
 * AppSettings and the CallerInfo. When the caller info is marked changed, the preview text is made
 * visible and animated with a fade-in and a fade-out whose end listeners each hold the other
 * animation. getPreviewView exposes that text view to outside code.
 */
package org.mitarex.avesha.vcicore.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.mitarex.avesha.vcicore.CallerInfo;
import org.mitarex.avesha.vcicore.TelephonyService;

import unnamed.AnimationIds;
import unnamed.AppPaths;
import unnamed.AppSettings;
import unnamed.FadeInEndListener;
import unnamed.FadeOutEndListener;
import unnamed.IdRes;
import unnamed.LayoutRes;

public class HeaderInCallLayout extends FrameLayout {

	private static final String TAG = HeaderInCallLayout.class.getSimpleName();

	private final Context context;
	private TextView operatorNameView;
	private TextView inCallRightView;
	private TextView previewView;

	public HeaderInCallLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(LayoutRes.header_incall, this, true);
	}
	
	public static TextView getPreviewView(HeaderInCallLayout headerInCallLayout) {
		return headerInCallLayout.previewView;
	}
	
	public final void bindCall(final CallerInfo callerInfo, final AppSettings appSettings) {

		if (appSettings.isShowOperatorName()) {
			// The operator name is read fresh from TelephonyService on each bind.
			final String operatorName = TelephonyService.getNetworkOperatorName(this.context);
			operatorNameView.setText(operatorName);
		} else {
			operatorNameView.setVisibility(View.GONE);
		}

		if ( !appSettings.isShowHeaderIcCallRight()) {
			inCallRightView.setVisibility(View.GONE);
		}

		if (callerInfo.isChanged()) {
			final Animation fadeInAnimation = AnimationUtils.loadAnimation(this.context, AnimationIds.fade_in);
			final Animation fadeOutAnimation = AnimationUtils.loadAnimation(this.context, AnimationIds.fade_out);

			// Fill-after keeps each animation's final state after it ends, so the view does not
			// jump back to its starting look between fades.
			fadeInAnimation.setFillAfter(true);
			fadeOutAnimation.setFillAfter(true);

			// Each listener is given this layout and the opposite animation, which links the
			// fade-in and the fade-out to each other.
			fadeInAnimation.setAnimationListener(new FadeInEndListener(this, fadeOutAnimation));
			fadeOutAnimation.setAnimationListener(new FadeOutEndListener(this, fadeInAnimation));
			previewView.startAnimation(fadeInAnimation);
			previewView.setVisibility(View.VISIBLE);
		} else {
			previewView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		AppPaths.prepare();
		operatorNameView = (TextView) findViewById(IdRes.tvNetworkOperatorName);
		inCallRightView = (TextView) findViewById(IdRes.tvInCallHeaderRight);

		previewView = (TextView) findViewById(IdRes.tvIsPreview);
	}
	
}
