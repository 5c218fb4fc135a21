/*
 * Portrait ringer screen. Once the base onCreate has accepted the call, it anchors the top line,
 * preview label, bottom controls and rotate button, then starts the video. It fills in the
 * operator name, contact photo, number and name according to settings and the caller's flags.
 * Answer and decline buttons show only when visible buttons are on; the preview label and rotate
 * button show only for a changed caller info.
 */
package org.mitarex.avesha.vcicore.callhandler;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.mitarex.avesha.vcicore.TelephonyService;
import org.mitarex.avesha.vcicore.ui.VCIVideoView;

import unnamed.AnchorPosition;
import unnamed.AppPaths;
import unnamed.ClickHandlerTouchListener;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.LayoutRuleApplier;
import unnamed.PhotoLoader;
import unnamed.PortraitAnswerListener;
import unnamed.PortraitDeclineListener;
import unnamed.PortraitRotateListener;
import unnamed.WidthMode;

public class RingerPortraitActivity extends RingerBaseActivity {
	
	/**
	 * Kept separate from the base class's private tag and exposed through getPortraitLogTag.
	 */
	private static final String logTag = RingerPortraitActivity.class.getSimpleName();
	
	public static String getPortraitLogTag() {
		return logTag;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base onCreate may already have finished the screen, in which case settings is null
		// and nothing here may run.
		if (!this.isFinishing()) {
			setContentView(LayoutRes.ringer_port);
			
			LayoutRuleApplier ruleApplier = new LayoutRuleApplier(this);
			ruleApplier.apply(findViewById(IdRes.llTopLine), AnchorPosition.TOP, WidthMode.FULL_WIDHT);
			ruleApplier.apply(findViewById(IdRes.tvIspreviewWindow), AnchorPosition.TOP, WidthMode.FULL_WIDHT);
			ruleApplier.apply(findViewById(IdRes.llBottomControls), AnchorPosition.BOTTOM, WidthMode.FULL_WIDHT);
			ruleApplier.apply(findViewById(IdRes.btnRotateVideo), AnchorPosition.SENTER_LEFT, WidthMode.WRAP_CONTENT);
			// The click-handler view gets its touch listener only below Honeycomb, and only when
			// visible buttons are on.
			if (settings.isVisibleButtons() && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
				findViewById(IdRes.vClickHandler).setOnTouchListener(new ClickHandlerTouchListener(this));
			
			AppPaths.log();
			initVideoView((VCIVideoView) findViewById(IdRes.videoView));
			
			TextView tvNetworkOperatorName = (TextView) findViewById(IdRes.tvNetworkOperatorName);
			if (settings.isShowOperatorName()) {
				tvNetworkOperatorName.setText(TelephonyService.getNetworkOperatorName(this));
				tvNetworkOperatorName.setVisibility(View.VISIBLE);
			} else {
				tvNetworkOperatorName.setVisibility(View.GONE);
			}
			TextView tvInCallHeaderRight = (TextView) findViewById(IdRes.tvInCallHeaderRight);
			if (settings.isShowHeaderIcCallRight())
				tvInCallHeaderRight.setVisibility(View.VISIBLE);
			else
				tvInCallHeaderRight.setVisibility(View.GONE);
			
			boolean useButton = settings.isVisibleButtons();
			
			FrameLayout flPhoto = (FrameLayout) findViewById(IdRes.flPhoto);
			ImageView iPhoto = (ImageView) findViewById(IdRes.ivPhoto);
			boolean existPhoto = false;
			// The contact photo is loaded only when showContactPhoto is set; the photo frame
			// is hidden when no bitmap is found.
			if (callerInfo.showContactPhoto) {
				Bitmap bitmap = PhotoLoader.loadPhoto(this, callerInfo.personId);
				if (bitmap != null) {
					iPhoto.setImageBitmap(bitmap);
					existPhoto = true;
				}
			}
			flPhoto.setVisibility(existPhoto ? View.VISIBLE : View.GONE);
			
			// The number line is shown only when showPhoneNumber is set and a number exists.
			// Example: label "Work" and number "5551234" give "Work 5551234"; without a label only
			// the number appears.
			boolean showNumber = callerInfo.showPhoneNumber && !TextUtils.isEmpty(callerInfo.number);
			TextView tvIncNumber = (TextView) findViewById(IdRes.tvIncNumber);
			if (showNumber) {
				StringBuilder builder = new StringBuilder();
				if (!TextUtils.isEmpty(callerInfo.phoneLabel))
					builder.append(callerInfo.phoneLabel).append(" ");
				builder.append(callerInfo.number);
				tvIncNumber.setText(builder.toString());
				tvIncNumber.setTextColor(settings.getSubtitleColor());
				tvIncNumber.setVisibility(View.VISIBLE);
			} else {
				tvIncNumber.setVisibility(View.GONE);
			}
			
			TextView tvContactName = (TextView) findViewById(IdRes.tvContactName);
			// The name is shown only when showContactName is set and the name is not
			// empty.
			boolean showDisplayName = callerInfo.showContactName && !TextUtils.isEmpty(callerInfo.displayName);
			if (showDisplayName) {
				tvContactName.setText(callerInfo.displayName);
				tvContactName.setTextColor(settings.getTitleColor());
				tvContactName.setVisibility(View.VISIBLE);
			} else {
				tvContactName.setVisibility(View.GONE);
			}
			
			LinearLayout llButtons = (LinearLayout) findViewById(IdRes.llButtons);
			if (useButton) {
				Button btnAnsver = (Button) findViewById(IdRes.btnAnsver);
				btnAnsver.setOnClickListener(new PortraitAnswerListener(this));
				Button btnCancel = (Button) findViewById(IdRes.btnCancel);
				btnCancel.setOnClickListener(new PortraitDeclineListener(this));
				llButtons.setVisibility(View.VISIBLE);
			} else {
				llButtons.setVisibility(View.GONE);
			}
			
			View ispreviewWindow = findViewById(IdRes.tvIspreviewWindow);
			// This label marks a changed caller info as a preview.
			ispreviewWindow.setVisibility(callerInfo.isChanged() ? View.VISIBLE : View.GONE);
			
			Button btnRotate = (Button) findViewById(IdRes.btnRotateVideo);
			btnRotate.setVisibility(Button.VISIBLE);
			btnRotate.setOnClickListener(new PortraitRotateListener(this));
			// This call overrides the VISIBLE set above, so the button ends up visible only for a
			// changed caller info.
			btnRotate.setVisibility(callerInfo.isChanged() ? Button.VISIBLE : Button.GONE);
			
			// Swipe handling is added only when gestures are enabled, and it must come after the
			// base onCreate.
			if (settings.isUseGesture()) setupSwipe(findViewById(IdRes.vTouch));
			
			applyCallBackground((FrameLayout) findViewById(IdRes.flMain));
		}
	}
}
