package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import org.mitarex.avesha.vcicore.callhandler.RingerBaseActivity;

/**
 * Tracks the rotate-button hit box and turns flings on the ringer screen into swipe directions for
 * the activity.
 */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private int minY;
	private int maxY;
	private int minX;
	private int maxX;
	private int buttonSize;
	
	final RingerBaseActivity activity;
	
	public SwipeGestureListener(RingerBaseActivity activity) {
		super();
		this.activity = activity;
		
		// 64 dp in pixels, e.g. density 1.5 gives 96.
		buttonSize = (int) (64 * activity.screenDensity);

		if (activity.callerInfo.isChanged()) {
			minX = activity.screenWidth / 2 - buttonSize / 2;//center horizontally, on the bottom
			maxX = minX + buttonSize;

			minY = activity.screenHeight - buttonSize;
			// The bottom edge is the screen height times density, so it can reach past the screen,
			// which keeps taps on the very bottom row inside the box.
			maxY = (int) (activity.screenHeight * activity.screenDensity);
		}
		else {
			minX = 5;
			maxX = minX + buttonSize;

			// With height 800 and button 96 this gives 352 to 448.
			minY = activity.screenHeight / 2 - buttonSize / 2;//center vertically
			maxY = (activity.screenHeight + buttonSize) / 2;
		}

		// The built log text is discarded, so this line has no effect.

		Db.prepare();
	}
	
	@Override
	public final boolean onDown(final MotionEvent event) {
		float eventX = event.getX(), eventY = event.getY();
		boolean onRotateButton = false;

		// click on rotate button

		if (activity.callerInfo.isChanged()) {
			if (eventX >= minX && eventX <= maxX && eventY >= minY && eventY <= maxY) {

				onRotateButton = true;

				Db.prepare();
			}
		}
		if(onRotateButton == false){
			return true;
		}
		else{
			return false;
		}
	}//onDown
	
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			Db.prepare();
			Db.prepare();
			try {
				// Vertical checks come first, so a diagonal fling long enough on both axes counts
				// as up or down. Each direction needs the minimum distance and more than 200
				// pixels per second on its axis.
				if (e1.getY() - e2.getY() > RingerBaseActivity.getSwipeMinDistance(activity) && Math.abs(velocityY) > 200.0F) {
					Db.prepare();
					RingerBaseActivity.handleSwipe(activity, SwipeDirection.UP);
				} else if (e2.getY() - e1.getY() > RingerBaseActivity.getSwipeMinDistance(activity) && Math.abs(velocityY) > 200.0F) {
					Db.prepare();
					RingerBaseActivity.handleSwipe(activity, SwipeDirection.DOWN);
				} else if (e1.getX() - e2.getX() > RingerBaseActivity.getSwipeMinDistance(activity) && Math.abs(velocityX) > 200.0F) {
					Db.prepare();
					RingerBaseActivity.handleSwipe(activity, SwipeDirection.RIGHT_TO_LEFT);
				} else if (e2.getX() - e1.getX() > RingerBaseActivity.getSwipeMinDistance(activity) && Math.abs(velocityX) > 200.0F) {
					Db.prepare();
					RingerBaseActivity.handleSwipe(activity, SwipeDirection.LEFT_TO_RIGHT);
				}
			} catch (Exception e) {}
			
			return false;
	}
}
