/*
 * Holds compile-time integer constants for animation resources (slides, fades, grow and shrink
 * transitions, interpolators); the class has no behaviour, and callers pass these ints wherever an
 * animation resource id is expected.
 */
package unnamed;

public final class AnimationIds {
	/**
	 * Values rise by one in declaration order, from accelerate_interpolator to slide_right.
	 */
	public static final int accelerate_interpolator = 2130968576;
	public static final int call_slide_down = 2130968577;
	public static final int call_slide_left_to_figth = 2130968578;
	public static final int call_slide_rigth_to_left = 2130968579;
	public static final int call_slide_up = 2130968580;
	public static final int decelerate_interpolator = 2130968581;
	public static final int disappear = 2130968582;
	public static final int fade_in = 2130968583;
	public static final int fade_out = 2130968584;
	/**
	 * The six grow_from_* entries match the six shrink_from_* entries below, one pair for each
	 * edge or corner name.
	 */
	public static final int grow_from_bottom = 2130968585;
	public static final int grow_from_bottomleft_to_topright = 2130968586;
	public static final int grow_from_bottomright_to_topleft = 2130968587;
	public static final int grow_from_top = 2130968588;
	public static final int grow_from_topleft_to_bottomright = 2130968589;
	public static final int grow_from_topright_to_bottomleft = 2130968590;
	public static final int popin = 2130968591;
	public static final int popinlayout = 2130968592;
	public static final int pump_bottom = 2130968593;
	public static final int pump_top = 2130968594;
	public static final int shrink_from_bottom = 2130968595;
	public static final int shrink_from_bottomleft_to_topright = 2130968596;
	public static final int shrink_from_bottomright_to_topleft = 2130968597;
	public static final int shrink_from_top = 2130968598;
	public static final int shrink_from_topleft_to_bottomright = 2130968599;
	public static final int shrink_from_topright_to_bottomleft = 2130968600;
	/**
	 * As static final ints these are inlined where used, so a changed value only takes effect once
	 * dependent classes are recompiled.
	 */
	public static final int slide_left = 2130968601;
	public static final int slide_right = 2130968602;
}
