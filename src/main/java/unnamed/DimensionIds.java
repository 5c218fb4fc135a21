/*
 * Holds integer identifiers for dimension resources: action bar and dialog sizes under the abs__
 * prefix, plus ringer and widget margins. The class has no behaviour; the values serve only as
 * resource ids.
 */
package unnamed;

public final class DimensionIds {
	public static final int abs__action_bar_default_height = 2131296257;
	public static final int abs__action_bar_icon_vertical_padding = 2131296258;
	public static final int abs__action_bar_subtitle_bottom_margin = 2131296262;
	public static final int abs__action_bar_subtitle_text_size = 2131296260;
	public static final int abs__action_bar_subtitle_top_margin = 2131296261;
	public static final int abs__action_bar_title_text_size = 2131296259;
	public static final int abs__action_button_min_width = 2131296263;
	public static final int abs__alert_dialog_title_height = 2131296264;
	public static final int abs__config_prefDialogWidth = 2131296256;
	public static final int abs__dialog_min_width_major = 2131296265;
	public static final int abs__dialog_min_width_minor = 2131296266;
	/**
	 * This id is separate from abs__action_button_min_width above, so each refers to its own
	 * resource.
	 */
	public static final int action_button_min_width = 2131296267;
	public static final int ringer_float_margin = 2131296268;
	public static final int ringer_float_margin_sense = 2131296269;
	/**
	 * The widget margin ids are not in name order: widget_margin_top has the lowest value of the
	 * four.
	 */
	public static final int widget_margin_bottom = 2131296271;
	public static final int widget_margin_left = 2131296272;
	public static final int widget_margin_right = 2131296273;
	public static final int widget_margin_top = 2131296270;
}
