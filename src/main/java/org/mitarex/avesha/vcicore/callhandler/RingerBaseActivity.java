/*
 * Base incoming-call screen that shows over the lock screen, plays the caller's video and turns
 * swipes, buttons and hardware keys into answering or declining the call. onCreate reads a
 * CallerInfo from the launching intent and finishes at once unless callerInfo.isChanged() is true
 * or the phone is ringing. Subclasses then build their layout and call initVideoView, setupSwipe
 * and applyCallBackground, which need the callerInfo, settings and screen size that onCreate set.
 * Swipes reach handleSwipe, which sets pendingAction and starts a slide animation whose
 * SlideAnimationListener is given this activity. Both finish and onDestroy run cleanupForFinish,
 * which releases the player and speaker, restores the ringer and returns to the system call
 * screen.
 */
package org.mitarex.avesha.vcicore.callhandler;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.internal.telephony.ITelephony;

import org.mitarex.avesha.vcicore.CallerInfo;
import org.mitarex.avesha.vcicore.TelephonyService;
import org.mitarex.avesha.vcicore.ui.VCIVideoView;

import unnamed.AnimationIds;
import unnamed.AppPaths;
import unnamed.AppSettings;
import unnamed.AdManager;
import unnamed.CallerNameSpeaker;
import unnamed.DrawableIds;
import unnamed.RingerVolumeManager;
import unnamed.SlideAction;
import unnamed.SlideAnimationListener;
import unnamed.StringRes;
import unnamed.SwipeDirection;
import unnamed.SwipeGestureListener;
import unnamed.TouchListener;
import unnamed.VideoErrorCallback;

public class RingerBaseActivity extends Activity {
	
	private static final String logTag = RingerBaseActivity.class.getSimpleName();
	/**
	 * Set in onCreate and cleared in cleanupForFinish, so the static helpers only ever reach the
	 * screen that is currently showing.
	 */
	private static RingerBaseActivity activeInstance = null;
	
	/**
	 * Holds the last value passed to onWindowFocusChanged; isActivityFocused reads it from the
	 * active instance.
	 */
	private boolean hasWindowFocus = false;
	
	/**
	 * Pixel size of the default display, read in onCreate; setupSwipe derives the swipe threshold
	 * from it, and subclasses scale padding by screenDensity.
	 */
	public int screenHeight;
	public int screenWidth;
	public float screenDensity;
	
	/**
	 * Built from the callerInfoParams bundle in onCreate. Most methods dereference it without a
	 * check, which is why onCreate throws when it can't be built.
	 */
	public CallerInfo callerInfo = null;
	/**
	 * Fetched in onCreate only after the early-finish check, so it is still null on a screen that
	 * closed there; subclasses test isFinishing before using it.
	 */
	public AppSettings settings = null;
	protected Vibrator vibrator;
	/**
	 * Set to ANSWER or DECLINE by handleSwipe when a swipe goes in a direction that counts for the
	 * current layout; nothing shown here sets it back to NONE.
	 */
	private SlideAction pendingAction = SlideAction.NONE;
	/**
	 * The view given to setupSwipe; it receives the touches, and handleSwipe reuses it as the
	 * coloured, animated feedback strip.
	 */
	private View touchView;
	private Animation answerAnimation;
	private Animation declineAnimation;
	/**
	 * One listener is shared by both slide animations and is created with this activity.
	 */
	private Animation.AnimationListener animationListener = new SlideAnimationListener(this);
	
	private VCIVideoView videoView;
	private KeyguardManager.KeyguardLock keyguardLock;
	
	/**
	 * Only requestOrientationChange sets this flag.
	 */
	private boolean finishedByRotation = false;
	/**
	 * One third of the screen width, or of the height when the vertical layout is used; see
	 * setupSwipe.
	 */
	private int swipeMinDistance;
	private GestureDetector gestureDetector;
	View.OnTouchListener swipeTouchListener;
	
	/**
	 * Created in onCreate only when there is a non-empty name to say, and released in
	 * cleanupForFinish.
	 */
	private CallerNameSpeaker nameSpeaker = null;
	
	/**
	 * These static accessors give helper classes that hold a RingerBaseActivity read access to its
	 * private state.
	 */
	public static GestureDetector getGestureDetector(RingerBaseActivity activity) {
		return activity.gestureDetector;
	}
	
	public static SlideAction getPendingAction(RingerBaseActivity activity) {
		return activity.pendingAction;
	}
	
	public static int getSwipeMinDistance(RingerBaseActivity activity) {
		return activity.swipeMinDistance;
	}
	
	/**
	 * Returns false when no ringer screen is active.
	 */
	public static boolean isActivityFocused() {
		return activeInstance != null ? activeInstance.hasWindowFocus : false;
	}
	
	/**
	 * Closes the ringer screen that is showing now; when there is none, it only logs.
	 */
	public static void finishRinger() {
		if (activeInstance != null) {
			AppPaths.log();
			activeInstance.finish();
		} else {
			AppPaths.log();
		}
	}
	
	/**
	 * Only vertical swipes count for a portrait video with the flipped info layout: up answers and
	 * down declines. Every other layout counts only horizontal swipes: left-to-right answers and
	 * right-to-left declines. For example, with a portrait video and flipping off, a RIGHT_TO_LEFT
	 * swipe sets DECLINE, while a DOWN swipe leaves pendingAction as it was.
	 */
	public static void handleSwipe(RingerBaseActivity activity, SwipeDirection direction) {
		switch (direction) {
		case DOWN:
			if (activity.callerInfo.portraitVideo && activity.settings.isFlipInfoLayout())
				activity.pendingAction = SlideAction.DECLINE;
			break;
		case LEFT_TO_RIGHT:
			if (!activity.callerInfo.portraitVideo || (activity.callerInfo.portraitVideo && !activity.settings.isFlipInfoLayout()))
				activity.pendingAction = SlideAction.ANSWER; 
			break;
		case RIGHT_TO_LEFT:
			if (!activity.callerInfo.portraitVideo || (activity.callerInfo.portraitVideo && !activity.settings.isFlipInfoLayout()))
				activity.pendingAction = SlideAction.DECLINE;
			break;
		case UP:
			if (activity.callerInfo.portraitVideo && activity.settings.isFlipInfoLayout())
				activity.pendingAction = SlideAction.ANSWER;
			break;
		default:
			break;
		}
		if (activity.pendingAction != SlideAction.NONE) {
			// The view is hidden before the animation is attached and shown again afterwards, so
			// it redraws and the new animation runs. The answer or decline background colour is
			// applied along with it.
			activity.touchView.setVisibility(View.GONE);
			if (activity.pendingAction == SlideAction.ANSWER) {
				activity.touchView.setBackgroundColor(activity.getResources().getColor(DrawableIds.call_answer_bgr));
				activity.touchView.setAnimation(activity.answerAnimation);
			} else {
				activity.touchView.setBackgroundColor(activity.getResources().getColor(DrawableIds.call_decline_bgr));
				activity.touchView.setAnimation(activity.declineAnimation);
			}
			activity.touchView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Runs from both finish and onDestroy. It releases the player, asks RingerVolumeManager to
	 * restore the ringer with a delay argument of 500 and releases the name speaker. If a call is
	 * still ringing or off-hook, it brings the system call screen forward.
	 */
	private void cleanupForFinish() {
		AppPaths.log();
		releaseVideoView();
		// A screen created since, such as the other orientation, stays the showing one.
		if (activeInstance == this)
			activeInstance = null;
		RingerVolumeManager.restoreRingerAfter(this, 500);
		if (nameSpeaker != null)
			nameSpeaker.release();
		if (isCallActive())
			showCallScreen();
		// The CLOSE_PREVIEW broadcast goes out only for a changed caller info, and not when
		// requestOrientationChange caused the finish.
		if (!finishedByRotation && callerInfo.isChanged()) {
			this.sendBroadcast(new Intent("org.mitarex.avesha.vcicore.IncommingVideoActivity.CLOSE_PREVIEW"));
		}
	}
	
	private void releaseVideoView() {
		if (videoView != null)
			videoView.release();
	}
	
	/**
	 * Ringing while not off-hook means an unanswered call with no other call in progress, so a
	 * call that rings during an active call counts as not ringing.
	 */
	private boolean isCallRinging() {
		ITelephony phone = TelephonyService.LoadITelephony(this);
		if (phone != null) {
			try {
				return phone.isRinging() && !phone.isOffhook();
			} catch (RemoteException e) {
			} catch (SecurityException se) {
			}
		}
		// The call is assumed to be ringing when the telephony state can't be read
		return true;
	}
	
	/**
	 * True while a call is ringing or off-hook. When telephony can't be read it returns false, so
	 * cleanup then skips the call screen.
	 */
	private boolean isCallActive() {
		ITelephony phone = TelephonyService.LoadITelephony(this);
		if (phone != null) {
			try {
				return phone.isRinging() || phone.isOffhook();
			} catch (RemoteException e) {
			} catch (SecurityException se) {
			}
		}
		return false;
	}
	
	private void showCallScreen() {
		ITelephony phone = TelephonyService.LoadITelephony(this);
		if (phone != null) {
			try {
				phone.showCallScreen();
			} catch (RemoteException e) {
			} catch (SecurityException se) {
			}
		}
	}
	
	/**
	 * Call this only after onCreate has set settings and the screen size. Example: a
	 * 480-pixel-wide screen in the horizontal mode gives a threshold of 160 pixels; the animations
	 * match the swipe axis.
	 */
	protected final void setupSwipe(View touchView) {
		if (callerInfo.portraitVideo && settings.isFlipInfoLayout())
			swipeMinDistance = screenHeight / 3;
		else
			swipeMinDistance = screenWidth / 3;
		AppPaths.log();
		if (callerInfo.portraitVideo && settings.isFlipInfoLayout()) {
			answerAnimation = AnimationUtils.loadAnimation(this, AnimationIds.call_slide_up);
			declineAnimation = AnimationUtils.loadAnimation(this, AnimationIds.call_slide_down);
		} else {
			answerAnimation = AnimationUtils.loadAnimation(this, AnimationIds.call_slide_left_to_figth);
			declineAnimation = AnimationUtils.loadAnimation(this, AnimationIds.call_slide_rigth_to_left);
		}
		answerAnimation.setAnimationListener(animationListener);
		declineAnimation.setAnimationListener(animationListener);
		
		gestureDetector = new GestureDetector(new SwipeGestureListener(this));
		swipeTouchListener = new TouchListener(this);
		
		this.touchView = touchView;
		this.touchView.setOnTouchListener(swipeTouchListener);
	}
	
	protected final void applyCallBackground(FrameLayout flbackground) {
		flbackground.setBackgroundColor(settings.getRingerBgrColor());
	}
	
	/**
	 * The view is kept so that releaseVideoView can stop it on every exit path.
	 */
	protected final void initVideoView(VCIVideoView videoView) {
		AppPaths.log();
		this.videoView = videoView;
		this.videoView.start(callerInfo, new VideoErrorCallback(this));
	}
	
	/**
	 * For a changed caller info no call is answered and the screen just closes. Otherwise any
	 * failure to answer is printed and ignored, so the screen still closes and the system call
	 * screen is then brought forward. A tap vibration plays first when tactile feedback is on.
	 */
	public final void answerCall() {
		if (settings.isTactileOnClick())
			vibrator.vibrate(30);
		releaseVideoView();
		if (callerInfo.isChanged())
			finish();
		else {
			try {
				TelephonyService.answerCall(this);
			} catch (Throwable th) {
				th.printStackTrace();
			}
			finish();
			showCallScreen();
		}
	}
	
	/**
	 * Works like answerCall but asks telephony to ignore the call instead of answering it.
	 */
	public final void declineCall() {
		if (settings.isTactileOnClick())
			vibrator.vibrate(30);
		releaseVideoView();
		if (callerInfo.isChanged())
			finish();
		else {
			try {
				TelephonyService.ignoreCall(this);
			} catch (Throwable th) {
				th.printStackTrace();
			}
			finish();
			showCallScreen();
		}
	}
	
	/**
	 * With answer-on-home-button set, a menu key press answers and a back key press declines. For
	 * a real call both keys are consumed, so back can't dismiss the screen; a changed caller info
	 * lets them through. The camera key answers on key down regardless of settings, and camera and
	 * focus keys are always consumed.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode())
        {
	        case KeyEvent.KEYCODE_MENU:
	        	AppPaths.log();
	        	if (settings.isAnswerOnHomeButton() && event.getAction() == KeyEvent.ACTION_DOWN) answerCall();
	        	if (callerInfo.isChanged())
	        		return super.dispatchKeyEvent(event);
	        	else
	        		return true;
	        case KeyEvent.KEYCODE_BACK:
	        	AppPaths.log();
	        	if (settings.isAnswerOnHomeButton() && event.getAction() == KeyEvent.ACTION_DOWN) declineCall();
	        	if (callerInfo.isChanged())
	        		return super.dispatchKeyEvent(event);
	        	else
	        		return true;
	        case KeyEvent.KEYCODE_CAMERA:
	        	if (event.getAction() == KeyEvent.ACTION_DOWN) answerCall();
	        	return true;
	        case KeyEvent.KEYCODE_FOCUS:
	        	return true;
	        default:
	        	AppPaths.log();
	            return super.dispatchKeyEvent(event);
        }
	}
	
	/**
	 * finishedByRotation must be set before finish() so cleanup skips the preview-close broadcast.
	 */
	public final void requestOrientationChange() {
		vibrator.vibrate(30);
		Toast.makeText(this, StringRes.msg_preview_waitRotate, Toast.LENGTH_SHORT).show();
		setResult(RESULT_OK, new Intent());
		
		// The change_initiator extra of the launching intent is passed on in the broadcast only
		// when present.
		Intent bintent = new Intent("org.mitarex.avesha.vcicore.IncommingVideoActivity.CHANGE_ORIENTATION");
		Bundle exbundle = this.getIntent().getExtras();
		if (exbundle != null && exbundle.containsKey("change_initiator")) {
			bintent.putExtra("change_initiator", exbundle.getString("change_initiator"));
		}
		sendBroadcast(bintent);
		finishedByRotation = true;
		finish();
	}
	
	
	/**
	 * Every finish path, including answerCall, declineCall, finishRinger and the early exit in
	 * onCreate, runs cleanupForFinish before the activity finishes.
	 */
	@Override
	public void finish() {
		cleanupForFinish();
		super.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These flags let the window appear over the lock screen, turn the display on and keep it
		// on, dismiss the keyguard, ignore cheek touches and fill the screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Set before the early-exit checks, so a finish during onCreate still clears it in
		// cleanupForFinish.
		activeInstance = this;
		
		// Without extras callerInfo stays null and the next line throws.
		if (getIntent().getExtras() != null)
			callerInfo = CallerInfo.fromBundle(getIntent().getBundleExtra("callerInfoParams"));
		if (callerInfo == null) throw new IllegalStateException(logTag + ", not obtained the CallerInfo");
		
		// Closes at once when the call has stopped ringing, unless the caller info is changed; the
		// fields below are then left unset.
		if (!(callerInfo.isChanged() || isCallRinging())) {
			finish();
			return;
		}
		
		AppPaths.log();
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		settings = AppSettings.getInstance(this);
		DisplayMetrics metrix = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrix);
		screenHeight = metrix.heightPixels;
		screenWidth = metrix.widthPixels;
		screenDensity = metrix.density;
		AppPaths.log();
		
		// The name to say falls back to the display name when no sayName is set.
		String sayName = callerInfo.displayName;
		if (!TextUtils.isEmpty(callerInfo.sayName))
			sayName = callerInfo.sayName;
		if (nameSpeaker == null)
			if (!TextUtils.isEmpty(sayName))
				nameSpeaker = new CallerNameSpeaker(this, sayName, false);
		
		// The lock is only created here; onResume disables the keyguard with it and onPause
		// re-enables it.
		keyguardLock = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("VCI");
	}
	
	@Override
	protected void onDestroy() {
		cleanupForFinish();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// During a real call, releasing volume up, volume down or mute calls muteMusic; the event
		// still reaches the superclass in every case.
		if (!callerInfo.isChanged()) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_VOLUME_DOWN:
					RingerVolumeManager.muteMusic(this);
					break;
				case KeyEvent.KEYCODE_VOLUME_UP:
					RingerVolumeManager.muteMusic(this);
					break;
				case KeyEvent.KEYCODE_MUTE:
					RingerVolumeManager.muteMusic(this);
					break;
			}
		}
        return super.onKeyUp(keyCode, event);
	}
	
	@Override
    protected void onPause() {
    	super.onPause();
    	AppPaths.log();
    	if (keyguardLock != null)
    		keyguardLock.reenableKeyguard();
    }

    @Override
    protected void onResume() {
    	super.onResume();
        AppPaths.log();
        if (keyguardLock != null)
        	keyguardLock.disableKeyguard();
    }
    
    @Override
	protected void onStart() {
		super.onStart();
		// The analytics session is opened in onStart and closed in onStop.
		AdManager.startSession(this, "YOUR_ANALYTICS_API_KEY");
	}
    
	@Override
	protected void onStop() {
		super.onStop();
		AdManager.endSession(this);
	}
    
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		hasWindowFocus = hasFocus;
	}
}
