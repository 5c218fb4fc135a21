/*
 * Passes the end of a slide animation on to SlidingTab.onSlideAnimationEnd. Repeat and start
 * events are ignored.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import org.mitarex.avesha.vcicore.ui.SlidingTab;

public final class SlidingTabEndListener implements AnimationListener {
	final SlidingTab tab;
	
	public SlidingTabEndListener(SlidingTab slidingTab) {
		tab = slidingTab;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		SlidingTab.onSlideAnimationEnd(tab);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
