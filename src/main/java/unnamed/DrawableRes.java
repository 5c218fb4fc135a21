/*
 * Maps 185 names to int constants whose values start at 2130837504 and rise by exactly one per
 * field in listed order, with the names sorted alphabetically, so the nth field holds 2130837503 +
 * n. Each field is a static final int with a constant initialiser, so Java copies its value into
 * every class that reads it when that class is compiled. A changed value therefore reaches those
 * readers only after they are rebuilt.
 */
package unnamed;

/**
 * The class is final and all members are static, so it cannot be subclassed and nothing has to be
 * instantiated to read a value.
 */
public final class DrawableRes {

	/**
	 * First and lowest value; adding one per field down to the last entry gives 2130837504 + 184 =
	 * 2130837688.
	 */
	public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
	public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
	public static final int abs__ab_bottom_solid_light_holo = 2130837506;
	public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
	public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
	public static final int abs__ab_share_pack_holo_dark = 2130837509;
	public static final int abs__ab_share_pack_holo_light = 2130837510;
	public static final int abs__ab_solid_dark_holo = 2130837511;
	public static final int abs__ab_solid_light_holo = 2130837512;
	public static final int abs__ab_solid_shadow_holo = 2130837513;
	public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
	public static final int abs__ab_stacked_solid_light_holo = 2130837515;
	public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
	public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
	public static final int abs__ab_transparent_dark_holo = 2130837518;
	public static final int abs__ab_transparent_light_holo = 2130837519;
	public static final int abs__activated_background_holo_dark = 2130837520;
	public static final int abs__activated_background_holo_light = 2130837521;
	/**
	 * A _dark name and its _light twin get adjacent values because _dark sorts first, here
	 * 2130837522 and 2130837523. A light value equals its dark value plus one only while both
	 * names exist and no name sorts between them.
	 */
	public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
	public static final int abs__btn_cab_done_default_holo_light = 2130837523;
	public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
	public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
	public static final int abs__btn_cab_done_holo_dark = 2130837526;
	public static final int abs__btn_cab_done_holo_light = 2130837527;
	public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
	public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
	public static final int abs__cab_background_bottom_holo_dark = 2130837530;
	public static final int abs__cab_background_bottom_holo_light = 2130837531;
	public static final int abs__cab_background_top_holo_dark = 2130837532;
	public static final int abs__cab_background_top_holo_light = 2130837533;
	public static final int abs__dialog_full_holo_dark = 2130837534;
	public static final int abs__dialog_full_holo_light = 2130837535;
	public static final int abs__ic_ab_back_holo_dark = 2130837536;
	public static final int abs__ic_ab_back_holo_light = 2130837537;
	public static final int abs__ic_cab_done_holo_dark = 2130837538;
	public static final int abs__ic_cab_done_holo_light = 2130837539;
	public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837540;
	public static final int abs__ic_menu_moreoverflow_holo_light = 2130837541;
	public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837542;
	public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837543;
	public static final int abs__ic_menu_share_holo_dark = 2130837544;
	public static final int abs__ic_menu_share_holo_light = 2130837545;
	public static final int abs__item_background_holo_dark = 2130837546;
	public static final int abs__item_background_holo_light = 2130837547;
	/**
	 * This name has no _dark or _light twin, so it takes one slot and the pairing after it shifts
	 * by one: abs__list_divider_holo_dark is 2130837549, not an even offset from the start.
	 */
	public static final int abs__list_activated_holo = 2130837548;
	public static final int abs__list_divider_holo_dark = 2130837549;
	public static final int abs__list_divider_holo_light = 2130837550;
	public static final int abs__list_focused_holo = 2130837551;
	public static final int abs__list_longpressed_holo = 2130837552;
	public static final int abs__list_pressed_holo_dark = 2130837553;
	public static final int abs__list_pressed_holo_light = 2130837554;
	public static final int abs__list_selector_background_transition_holo_dark = 2130837555;
	public static final int abs__list_selector_background_transition_holo_light = 2130837556;
	public static final int abs__list_selector_disabled_holo_dark = 2130837557;
	public static final int abs__list_selector_disabled_holo_light = 2130837558;
	public static final int abs__list_selector_holo_dark = 2130837559;
	public static final int abs__list_selector_holo_light = 2130837560;
	public static final int abs__menu_dropdown_panel_holo_dark = 2130837561;
	public static final int abs__menu_dropdown_panel_holo_light = 2130837562;
	public static final int abs__progress_bg_holo_dark = 2130837563;
	public static final int abs__progress_bg_holo_light = 2130837564;
	public static final int abs__progress_horizontal_holo_dark = 2130837565;
	public static final int abs__progress_horizontal_holo_light = 2130837566;
	public static final int abs__progress_medium_holo = 2130837567;
	public static final int abs__progress_primary_holo_dark = 2130837568;
	public static final int abs__progress_primary_holo_light = 2130837569;
	public static final int abs__progress_secondary_holo_dark = 2130837570;
	public static final int abs__progress_secondary_holo_light = 2130837571;
	/**
	 * The inner and outer names differ only in their last word, and inner sorts first, giving
	 * 2130837572 and 2130837573.
	 */
	public static final int abs__spinner_48_inner_holo = 2130837572;
	public static final int abs__spinner_48_outer_holo = 2130837573;
	public static final int abs__spinner_ab_default_holo_dark = 2130837574;
	public static final int abs__spinner_ab_default_holo_light = 2130837575;
	public static final int abs__spinner_ab_disabled_holo_dark = 2130837576;
	public static final int abs__spinner_ab_disabled_holo_light = 2130837577;
	public static final int abs__spinner_ab_focused_holo_dark = 2130837578;
	public static final int abs__spinner_ab_focused_holo_light = 2130837579;
	public static final int abs__spinner_ab_holo_dark = 2130837580;
	public static final int abs__spinner_ab_holo_light = 2130837581;
	public static final int abs__spinner_ab_pressed_holo_dark = 2130837582;
	public static final int abs__spinner_ab_pressed_holo_light = 2130837583;
	public static final int abs__tab_indicator_ab_holo = 2130837584;
	public static final int abs__tab_selected_focused_holo = 2130837585;
	public static final int abs__tab_selected_holo = 2130837586;
	public static final int abs__tab_selected_pressed_holo = 2130837587;
	/**
	 * Last of the 85 names with the abs__ prefix, so that group fills 2130837504 to 2130837588
	 * with no gaps.
	 */
	public static final int abs__tab_unselected_pressed_holo = 2130837588;
	/**
	 * 86th field, so 2130837504 + 85 = 2130837589, one past the last abs__ value. A name added
	 * anywhere above this line while keeping the list consecutive and sorted would move this and
	 * every later value up by one.
	 */
	public static final int action_create_video_file = 2130837589;
	public static final int action_delete_video_file = 2130837590;
	public static final int action_more_options = 2130837591;
	public static final int action_preview_video = 2130837592;
	public static final int action_select_video_file = 2130837593;
	public static final int adv_style = 2130837594;
	/**
	 * The four appwidget_dark_bg names run 2130837595 to 2130837598, with the bare name first
	 * because a shorter prefix sorts before its extensions.
	 */
	public static final int appwidget_dark_bg = 2130837595;
	public static final int appwidget_dark_bg_clickable = 2130837596;
	public static final int appwidget_dark_bg_focused = 2130837597;
	public static final int appwidget_dark_bg_pressed = 2130837598;
	/**
	 * The 16 aws_ names occupy 2130837599 to 2130837614 as one unbroken run.
	 */
	public static final int aws_action_adv = 2130837599;
	public static final int aws_action_blockuser = 2130837600;
	public static final int aws_action_check = 2130837601;
	public static final int aws_action_delete = 2130837602;
	public static final int aws_action_preview = 2130837603;
	public static final int aws_action_rateit = 2130837604;
	public static final int aws_action_settags = 2130837605;
	public static final int aws_action_streamplay = 2130837606;
	public static final int aws_arrow_download = 2130837607;
	public static final int aws_limit_bgr = 2130837608;
	public static final int aws_sort_video_downloaded = 2130837609;
	public static final int aws_tags_bgr = 2130837610;
	public static final int aws_user = 2130837611;
	public static final int aws_video_one_preview = 2130837612;
	public static final int aws_video_thimb = 2130837613;
	public static final int aws_video_thimb_load = 2130837614;
	/**
	 * The 10 btn_ names run from 2130837615 here to 2130837624 for btn_style_red.
	 */
	public static final int btn_disable = 2130837615;
	public static final int btn_green_press = 2130837616;
	public static final int btn_green_rest = 2130837617;
	public static final int btn_green_selected = 2130837618;
	public static final int btn_red_press = 2130837619;
	public static final int btn_red_rest = 2130837620;
	public static final int btn_red_selected = 2130837621;
	public static final int btn_rotate = 2130837622;
	public static final int btn_style_green = 2130837623;
	public static final int btn_style_red = 2130837624;
	/**
	 * The download and upload names are far apart in value, 2130837625 against 2130837687, because
	 * position follows spelling, not meaning.
	 */
	public static final int download_server = 2130837625;
	public static final int find_magnifying_glass = 2130837626;
	public static final int ic_jog_dial_answer = 2130837627;
	public static final int ic_jog_dial_decline = 2130837628;
	public static final int ic_media_pause = 2130837629;
	public static final int ic_media_play = 2130837630;
	public static final int ic_menu_download = 2130837631;
	public static final int ic_menu_notifications = 2130837632;
	/**
	 * IdRes also has a field named icon, holding 2131099760. Code that statically imports both
	 * classes has an ambiguous simple name icon and must qualify it with the class name.
	 */
	public static final int icon = 2130837633;
	public static final int icon_adv_ct = 2130837634;
	public static final int icon_adv_nif = 2130837635;
	/** copy icon */
	public static final int icon_copy = 2130837636;
	/**
	 * The 27 jog_ names run from 2130837637 here to 2130837663, directly after icon_copy at
	 * 2130837636.
	 */
	public static final int jog_tab_bar_left_answer = 2130837637;
	public static final int jog_tab_bar_left_end_confirm_gray = 2130837638;
	public static final int jog_tab_bar_left_end_confirm_green = 2130837639;
	public static final int jog_tab_bar_left_end_normal = 2130837640;
	public static final int jog_tab_bar_left_end_pressed = 2130837641;
	public static final int jog_tab_bar_left_generic = 2130837642;
	public static final int jog_tab_bar_right_decline = 2130837643;
	public static final int jog_tab_bar_right_end_confirm_gray = 2130837644;
	public static final int jog_tab_bar_right_end_confirm_red = 2130837645;
	public static final int jog_tab_bar_right_end_normal = 2130837646;
	public static final int jog_tab_bar_right_end_pressed = 2130837647;
	public static final int jog_tab_bar_right_generic = 2130837648;
	public static final int jog_tab_left_answer = 2130837649;
	public static final int jog_tab_left_confirm_gray = 2130837650;
	public static final int jog_tab_left_confirm_green = 2130837651;
	public static final int jog_tab_left_generic = 2130837652;
	public static final int jog_tab_left_normal = 2130837653;
	public static final int jog_tab_left_pressed = 2130837654;
	public static final int jog_tab_right_confirm_gray = 2130837655;
	public static final int jog_tab_right_confirm_red = 2130837656;
	public static final int jog_tab_right_decline = 2130837657;
	public static final int jog_tab_right_generic = 2130837658;
	public static final int jog_tab_right_normal = 2130837659;
	public static final int jog_tab_right_pressed = 2130837660;
	/**
	 * The three target names take 2130837661, 2130837662 and 2130837663 in gray, green, red order,
	 * which is their alphabetical order.
	 */
	public static final int jog_tab_target_gray = 2130837661;
	public static final int jog_tab_target_green = 2130837662;
	public static final int jog_tab_target_red = 2130837663;
	public static final int list_focused = 2130837664;
	public static final int list_pressed = 2130837665;
	public static final int list_row_background = 2130837666;
	public static final int people_defaulticon_bg = 2130837667;
	public static final int photo_inner = 2130837668;
	public static final int pyramid = 2130837669;
	public static final int pyramidbitmap = 2130837670;
	public static final int qa_action_item_btn = 2130837671;
	public static final int qa_action_item_selected = 2130837672;
	public static final int qa_arrow_down = 2130837673;
	public static final int qa_arrow_up = 2130837674;
	public static final int qa_popup = 2130837675;
	/**
	 * The four quickcontact names span 2130837676 to 2130837679, again with the unsuffixed name
	 * first.
	 */
	public static final int quickcontact_nobadge = 2130837676;
	public static final int quickcontact_nobadge_highlight = 2130837677;
	public static final int quickcontact_nobadge_normal = 2130837678;
	public static final int quickcontact_nobadge_pressed = 2130837679;
	/**
	 * off sorts before on, so off gets 2130837680 and on gets 2130837681.
	 */
	public static final int rate_star_small_off = 2130837680;
	public static final int rate_star_small_on = 2130837681;
	public static final int rotate_video_pres = 2130837682;
	public static final int rotate_video_rest = 2130837683;
	public static final int row_not_vcontact = 2130837684;
	public static final int row_not_video = 2130837685;
	public static final int transp_bgr = 2130837686;
	public static final int upload_server = 2130837687;
	/**
	 * Last and highest value. It stays below the lowest IdRes value, 2131099648, so no constant
	 * here equals one in IdRes.
	 */
	public static final int wiget_bgr = 2130837688;

}
