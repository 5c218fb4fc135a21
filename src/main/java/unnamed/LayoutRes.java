/*
 * Gathers layout identifiers as public static final int constants that other code reads by name;
 * there are no methods or state here. Each field is a compile-time constant, so javac copies its
 * value into every class that reads it, and a changed number reaches those readers only when they
 * are recompiled too. Written in a mix of decimal and hex, the values together cover 0x7f030000
 * through 0x7f03003a with no gaps or repeats. Declaration order does not follow value order.
 */
package unnamed;

public final class LayoutRes {
    /**
     * Written in decimal, 2130903077 is 0x7f030025, one past aws_widget. The seven decimals after
     * it run up to 0x7f03002c, filling the slot just before qa_action_item.
     */
    public static final int contact_card = 2130903077;

    public static final int dialog_color_picker = 2130903078;

    public static final int dlg_vcontact_options = 2130903079;

    public static final int header_incall = 2130903080;

    public static final int incall_touch_ui = 2130903081;
	
    public static final int main = 2130903082;
	
    public static final int opening_delay_options = 2130903083;

    public static final int photo_frame = 2130903084;

    /**
     * Lowest value in the class; the abs__ block below continues from 0x7f030001 through
     * 0x7f030014.
     */
    public static final int about = 0x7f030000;


    public static final int abs__action_bar_home = 0x7f030001;
    public static final int abs__action_bar_tab = 0x7f030002;
    public static final int abs__action_bar_tab_bar_view = 0x7f030003;
    public static final int abs__action_bar_title_item = 0x7f030004;
    public static final int abs__action_menu_item_layout = 0x7f030005;
    public static final int abs__action_menu_layout = 0x7f030006;
    public static final int abs__action_mode_bar = 0x7f030007;
    public static final int abs__action_mode_close_item = 0x7f030008;
    public static final int abs__activity_chooser_view = 0x7f030009;
    public static final int abs__activity_chooser_view_list_item = 0x7f03000a;
    public static final int abs__dialog_title_holo = 0x7f03000b;
    public static final int abs__list_menu_item_checkbox = 0x7f03000c;
    public static final int abs__list_menu_item_icon = 0x7f03000d;
    public static final int abs__list_menu_item_layout = 0x7f03000e;
    public static final int abs__list_menu_item_radio = 0x7f03000f;
    public static final int abs__popup_menu_item_layout = 0x7f030010;
    public static final int abs__screen_action_bar = 0x7f030011;
    public static final int abs__screen_action_bar_overlay = 0x7f030012;
    public static final int abs__screen_simple = 0x7f030013;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030014;
    public static final int adv_other_app_pref = 0x7f030015;

    /**
     * aws_dlg_adv (0x7f030017) is declared before aws_comment_list (0x7f030016); readers depend
     * only on each value, never on where it is declared.
     */
    public static final int aws_dlg_adv = 0x7f030017;
    public static final int aws_comment_list = 0x7f030016;
    public static final int aws_dlg_cusom_filter = 0x7f030018;
    public static final int aws_dlg_rate = 0x7f030019;
    public static final int aws_dlg_show_limits = 0x7f03001a;
    public static final int aws_dlg_ua = 0x7f03001b;
    public static final int aws_dlg_upload = 0x7f03001c;
    public static final int aws_notify_progress = 0x7f03001d;
    public static final int aws_pending_view = 0x7f03001e;
    public static final int aws_row_comment = 0x7f03001f;
    public static final int aws_row_video = 0x7f030020;
    public static final int aws_stream_player = 0x7f030021;
    public static final int aws_video_frame = 0x7f030022;
    public static final int aws_video_list = 0x7f030023;
    public static final int aws_widget = 0x7f030024;

    public static final int ringer = 0x7f03002f;
    public static final int ringer_float = 0x7f030030;
    public static final int ringer_lanscape = 0x7f030031;
    public static final int ringer_port = 0x7f030032;
    public static final int row_all_contacts = 0x7f030033;
    public static final int row_contact = 0x7f030034;
    public static final int sherlock_spinner_dropdown_item = 0x7f030035;
    public static final int sherlock_spinner_item = 0x7f030036;
    public static final int test = 0x7f030037;
    /**
     * widget_loading at 0x7f03003a is the highest value here, one above utils_testapp.
     */
    public static final int widget_loading = 0x7f03003a;

	/**
	 * The qa entries fill 0x7f03002d and 0x7f03002e, between photo_frame and ringer, and the utils
	 * entries fill 0x7f030038 and 0x7f030039, between test and widget_loading; utils_debug is
	 * numbered before utils_testapp.
	 */
	public static final int qa_action_item = 0x7f03002d;
	public static final int qa_popup = 0x7f03002e;
	public static final int utils_testapp = 0x7f030039;
	public static final int utils_debug = 0x7f030038;
	

}
