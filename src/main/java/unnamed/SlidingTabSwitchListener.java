package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;

import org.mitarex.avesha.vcicore.ui.SlidingTab;

public final class SlidingTabSwitchListener implements AnimationListener {
	final SlidingTab tab;
	private final boolean slide;
	private final int startOffset;
	private final int endOffset;
	
	public SlidingTabSwitchListener(SlidingTab slidingTab, boolean sTranslated, int xOffset, int yOffset) {
		tab = slidingTab;
		slide = sTranslated;
		startOffset = xOffset;
		endOffset = yOffset;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Animation nextAnimation;
		// Slide: a 1 s translate whose from and to are equal, holding X at startOffset and Y at
		// endOffset. Otherwise: a 250 ms fade from half to full opacity.
		if (slide) {
			nextAnimation = new TranslateAnimation(startOffset, startOffset, endOffset, endOffset);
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
