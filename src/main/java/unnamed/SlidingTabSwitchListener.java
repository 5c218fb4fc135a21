package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;

import org.mitarex.avesha.vcicore.ui.SlidingTab;

public final class SlidingTabSwitchListener implements AnimationListener {
	final SlidingTab tab;
	private final boolean slide;
	private final int xOffset;
	private final int yOffset;
	
	public SlidingTabSwitchListener(SlidingTab slidingTab, boolean slide, int xOffset, int yOffset) {
		tab = slidingTab;
		this.slide = slide;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Animation nextAnimation;
		// Slide: a 1 s translate whose from and to are equal, holding X at xOffset and Y at
		// yOffset. Otherwise: a 250 ms fade from half to full opacity.
		if (slide) {
			nextAnimation = new TranslateAnimation(xOffset, xOffset, yOffset, yOffset);
			nextAnimation.setDuration(1000L);
			SlidingTab.onTranslateEnd(tab);
		} else {
			nextAnimation = new AlphaAnimation(0.5f, 1.0f);
			nextAnimation.setDuration(250L);
			SlidingTab.onFadeEnd(tab);
		}
		// The tab's own listener receives the end of this follow-up animation.
		nextAnimation.setAnimationListener(SlidingTab.getAnimationListener(tab));

		// Update left tab
		SlidingTab.getLeftItem(tab).startAnimations(nextAnimation, nextAnimation);

		// Update right tab
		SlidingTab.getRightItem(tab).startAnimations(nextAnimation, nextAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
