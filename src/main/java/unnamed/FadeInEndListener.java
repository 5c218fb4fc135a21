/*
 * Chains two animations. When the watched animation ends, the stored next animation starts on the
 * header layout's preview view.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import org.mitarex.avesha.vcicore.ui.HeaderInCallLayout;

public final class FadeInEndListener implements AnimationListener {
	final HeaderInCallLayout layout;
	private final Animation animation;		
	  public FadeInEndListener(HeaderInCallLayout headerLayout, Animation nextAnimation)
	  {
	    layout = headerLayout;
	    animation = nextAnimation;
	  }

	  public final void onAnimationEnd(Animation anim) {
		  // The ended animation passed in is ignored. The next animation was fixed in the
		  // constructor and must not be null.
		  HeaderInCallLayout.getPreviewView(layout).startAnimation(animation);
	  }

	  public final void onAnimationRepeat(Animation anim) {
	  }

	  public final void onAnimationStart(Animation anim) {
	  }
}
