/*
 * Two int constants, above every IdRes and DrawableRes value.
 */
package unnamed;

public final class IntegerRes {
	public static final int abs__max_action_buttons = 2131361792;
	public static final int ringer_bgr = 2131361793;

}
