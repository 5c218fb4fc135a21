/*
 * Builds the incoming-call screen. It starts the video view and binds the inherited callerInfo and
 * settings to the header and the contact card. It then shows answer and decline buttons, a slide
 * control, a rotate button, swipe gestures and the call background as the settings and caller info
 * require. callerInfo, settings and screenDensity come from RingerBaseActivity and are read only
 * after super.onCreate.
 */
package org.mitarex.avesha.vcicore.callhandler;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.mitarex.avesha.vcicore.ui.ContactCardLayout;
import org.mitarex.avesha.vcicore.ui.HeaderInCallLayout;
import org.mitarex.avesha.vcicore.ui.InCallTouchUi;
import org.mitarex.avesha.vcicore.ui.VCIVideoView;

import unnamed.RingerAnswerListener;
import unnamed.RingerDeclineListener;
import unnamed.RingerRotateListener;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.RingerActivityCallbacks;
import unnamed.TouchUiCallback;

public class RingerActivity extends RingerBaseActivity {
    
    private InCallTouchUi touchUi;
    private TouchUiCallback touchListener = new RingerActivityCallbacks(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // All setup is skipped if the activity is already finishing, so no layout is inflated for
        // it.
        if (!isFinishing()) {
                
            setContentView(LayoutRes.ringer);
            
            //Initialize the VideoView
            VCIVideoView videoView = (VCIVideoView) findViewById(IdRes.videoView);              
            initVideoView(videoView);
            
            //Initialize the header and the contact card
            HeaderInCallLayout headerView = (HeaderInCallLayout) findViewById(IdRes.headerInCallLayout);
            headerView.bindCall(callerInfo, settings);
            
            boolean canVisibleButtons = settings.isVisibleButtons();
            ContactCardLayout contactCardLayout = (ContactCardLayout) findViewById(IdRes.contactCardLayout);
            contactCardLayout.bindCallerInfo(callerInfo, settings);
            // With buttons hidden, the card is pinned to the bottom with a 10 dp margin converted
            // to pixels, e.g. 20 px at density 2.0.
            if (!canVisibleButtons) { 
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                layoutParams.setMargins(0, 0, 0, (int) (10 * screenDensity));
                contactCardLayout.setLayoutParams(layoutParams);
            }

            // The two controls exclude each other. Visible buttons plus the slider setting gives
            // the slider, visible buttons without it gives the plain buttons, and hidden buttons
            // gives neither.
            boolean useTouchUi = settings.isUseSliderOnLand() && settings.isVisibleButtons();
            boolean useButtons = !settings.isUseSliderOnLand() && settings.isVisibleButtons(); 
            LinearLayout llButtons = (LinearLayout) findViewById(IdRes.llButtons);
            if (useButtons) {
	            // initialize the buttons
            	Button btnAnsver = (Button) findViewById(IdRes.btnAnsver);
            	btnAnsver.setOnClickListener(new RingerAnswerListener(this));
            	Button btnCancel = (Button) findViewById(IdRes.btnCancel);
            	btnCancel.setOnClickListener(new RingerDeclineListener(this));
            	llButtons.setVisibility(View.VISIBLE);
            } else {
            	llButtons.setVisibility(View.GONE);
            }
            
            //Initialize the sliders
            touchUi = (InCallTouchUi) findViewById(IdRes.inCallTouchUi);
            if (useTouchUi) {
                touchUi.setTouchListener(touchListener);
                touchUi.setVisibility(View.VISIBLE);
            } else {
            	touchUi.setVisibility(View.GONE);
            }

            Button rotateButton = (Button) findViewById(IdRes.btnRotateVideo);
            rotateButton.setOnClickListener(new RingerRotateListener(this));
            // The rotate button is shown only when the caller info reports a change.
            rotateButton.setVisibility(callerInfo.isChanged() ? View.VISIBLE : View.GONE);

            if (settings.isUseGesture())
            	setupSwipe(findViewById(IdRes.vTouch));

            FrameLayout flMain = (FrameLayout) findViewById(IdRes.flMain);
            applyCallBackground(flMain);
        }
    }
    
	/**
	 * Static accessor that lets the callback and listener classes reach this activity's slider
	 * view.
	 */
	public static InCallTouchUi getTouchUi(RingerActivity ringerActivity) {
		return ringerActivity.touchUi;
	}
}
