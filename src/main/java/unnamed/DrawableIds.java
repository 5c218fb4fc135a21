/*
 * Holds integer resource identifiers grouped by name prefix: abs__ holo theme entries, aws_
 * entries for rows, tags and limit displays, and entries for call buttons, the floating view,
 * in-call text, sliding tabs and contact text. No code runs here; every field is a static final
 * int, so its value is inlined into each class that reads it and a change needs those classes
 * recompiled.
 */
package unnamed;

public final class DrawableIds {
	public static final int abs__background_holo_dark = 2131230720;
	public static final int abs__background_holo_light = 2131230721;
	public static final int abs__bright_foreground_disabled_holo_dark = 2131230724;
	public static final int abs__bright_foreground_disabled_holo_light = 2131230725;
	public static final int abs__bright_foreground_holo_dark = 2131230722;
	public static final int abs__bright_foreground_holo_light = 2131230723;
	public static final int abs__bright_foreground_inverse_holo_dark = 2131230726;
	public static final int abs__bright_foreground_inverse_holo_light = 2131230727;
	public static final int abs__holo_blue_light = 2131230728;
	/**
	 * The four abs__primary_text_* ids hold the highest values in the class, so declaration order
	 * does not follow value order.
	 */
	public static final int abs__primary_text_disable_only_holo_dark = 2131230754;
	public static final int abs__primary_text_disable_only_holo_light = 2131230755;
	public static final int abs__primary_text_holo_dark = 2131230756;
	public static final int abs__primary_text_holo_light = 2131230757;
	/**
	 * The aws_ entries are declared in name order rather than value order; aws_tagsTextColor has
	 * the lowest value of the group.
	 */
	public static final int aws_limitMonthBgr = 2131230733;
	public static final int aws_limits_TextColor = 2131230731;
	public static final int aws_lititBgr = 2131230732;
	public static final int aws_row_adv_Bgr = 2131230741;
	public static final int aws_row_adv_BgrHI = 2131230743;
	public static final int aws_row_adv_textColor = 2131230742;
	public static final int aws_row_autor = 2131230739;
	public static final int aws_row_caption = 2131230737;
	public static final int aws_row_commnetTextColor = 2131230744;
	public static final int aws_row_downdoaded = 2131230738;
	public static final int aws_row_notCheck = 2131230734;
	public static final int aws_row_size = 2131230740;
	public static final int aws_row_tagsText = 2131230735;
	public static final int aws_row_your_video = 2131230736;
	public static final int aws_tagsBgr = 2131230730;
	public static final int aws_tagsTextColor = 2131230729;
	public static final int call_answer_bgr = 2131230747;
	public static final int call_decline_bgr = 2131230748;
	public static final int float_view_bgr = 2131230749;
	public static final int incall_textConnected = 2131230752;
	public static final int incall_textEnded = 2131230753;
	public static final int sliding_tab_text_color_active = 2131230751;
	public static final int sliding_tab_text_color_shadow = 2131230750;
	public static final int tc_def_contact = 2131230745;
	public static final int tc_num_contact = 2131230746;
}
