/*
 * Maps every dimension resource name the program uses onto the int identifier that Android
 * resource lookups accept. Like R$color, it is a table of public static final int fields with no
 * methods or state. Callers pass a field to a Resources dimension getter, which returns the size
 * for the current screen and configuration. All values start with 0x7f09 and run from 0x7f090000
 * to 0x7f090093.
 */
package com.quavilia.battery;

/**
 * The class is final and holds only constant fields, so it is never needed as an object. As with
 * R$color, the constants are inlined into the classes that read them, so edits take effect only
 * after those classes are recompiled.
 */
public final class R$dimen {
    /**
     * A field is an id, not a size in pixels: this one is 0x7f090014, about 2.1 billion as an int.
     * Using it directly as a width or height would request a view billions of pixels wide, so
     * resolve it first with getDimensionPixelSize, getDimensionPixelOffset or getDimension.
     */
    public static final int abc_action_bar_default_height_material = 0x7f090014;
    public static final int abc_action_bar_default_padding_material = 0x7f090015;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f090016;
    public static final int abc_action_bar_progress_bar_size = 0x7f090005;
    public static final int abc_action_bar_stacked_max_height = 0x7f090004;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f090003;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f090018;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090017;
    public static final int abc_action_button_min_height_material = 0x7f09001b;
    public static final int abc_action_button_min_width_material = 0x7f09001a;
    public static final int abc_action_button_min_width_overflow_material = 0x7f090019;
    public static final int abc_config_prefDialogWidth = 0x7f090002;
    public static final int abc_control_inset_material = 0x7f090010;
    public static final int abc_control_padding_material = 0x7f090011;
    public static final int abc_dropdownitem_icon_width = 0x7f09000b;
    public static final int abc_dropdownitem_text_padding_left = 0x7f090009;
    public static final int abc_dropdownitem_text_padding_right = 0x7f09000a;
    public static final int abc_panel_menu_list_width = 0x7f090006;
    public static final int abc_search_view_preferred_width = 0x7f090008;
    public static final int abc_search_view_text_min_width = 0x7f090007;
    public static final int abc_text_size_body_1_material = 0x7f090025;
    public static final int abc_text_size_body_2_material = 0x7f090024;
    public static final int abc_text_size_button_material = 0x7f090027;
    public static final int abc_text_size_caption_material = 0x7f090026;
    /**
     * The display sizes run backwards in id: display_1 is 0x7f09001f, display_2 0x7f09001e,
     * display_3 0x7f09001d and display_4 0x7f09001c, so the digit in the name cannot be used to
     * compute an id.
     */
    public static final int abc_text_size_display_1_material = 0x7f09001f;
    public static final int abc_text_size_display_2_material = 0x7f09001e;
    public static final int abc_text_size_display_3_material = 0x7f09001d;
    public static final int abc_text_size_display_4_material = 0x7f09001c;
    public static final int abc_text_size_headline_material = 0x7f090020;
    public static final int abc_text_size_large_material = 0x7f090028;
    public static final int abc_text_size_medium_material = 0x7f090029;
    public static final int abc_text_size_menu_material = 0x7f090023;
    public static final int abc_text_size_small_material = 0x7f09002a;
    public static final int abc_text_size_subhead_material = 0x7f090022;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f090013;
    public static final int abc_text_size_title_material = 0x7f090021;
    public static final int abc_text_size_title_material_toolbar = 0x7f090012;
    /**
     * The action button group fills 0x7f09007b to 0x7f090080: action_button_size 7b, content
     * margin 7c, margin 7d, action_menu_radius 7e, then sub_action_button_size 7f before its
     * content margin at 80, the reverse of their listed order.
     */
    public static final int action_button_content_margin = 0x7f09007c;
    public static final int action_button_margin = 0x7f09007d;
    public static final int action_button_size = 0x7f09007b;
    public static final int action_menu_radius = 0x7f09007e;
    public static final int activity_horizontal_margin = 0x7f090030;
    public static final int activity_main_big_battery_bg_height = 0x7f090031;
    public static final int activity_main_big_battery_bg_marginbottom = 0x7f090032;
    public static final int activity_main_big_battery_bg_margintop = 0x7f090033;
    public static final int activity_main_big_battery_pater_height = 0x7f090034;
    public static final int activity_main_big_battery_pater_width = 0x7f090035;
    public static final int activity_main_big_battery_progressbar_height = 0x7f090036;
    public static final int activity_main_big_battery_progressbar_marginbottom = 0x7f090037;
    public static final int activity_main_big_battery_progressbar_margintop = 0x7f090038;
    public static final int activity_main_big_battery_progressbar_width = 0x7f090039;
    public static final int activity_main_clearn_marginBottom = 0x7f09003d;
    public static final int activity_main_clearn_marginRight = 0x7f09003e;
    public static final int activity_main_clearn_marginTop = 0x7f09003f;
    public static final int activity_main_four_height = 0x7f090040;
    public static final int activity_main_four_marginleft = 0x7f090041;
    public static final int activity_main_four_pc_text = 0x7f090042;
    public static final int activity_main_four_rea_width = 0x7f090043;
    public static final int activity_main_margin = 0x7f090044;
    public static final int activity_main_margin_three = 0x7f090045;
    public static final int activity_main_margin_two = 0x7f090046;
    public static final int activity_main_one_scrollview_height = 0x7f090047;
    public static final int activity_main_second_height = 0x7f090048;
    public static final int activity_main_three_height = 0x7f090049;
    public static final int activity_main_three_height_text = 0x7f09004a;
    public static final int activity_toggle_setting_margin = 0x7f09004b;
    public static final int activity_vertical_margin = 0x7f09004c;
    /**
     * bypower_height holds 0x7f090093, the highest dimension id in the table, even though it is
     * listed early by name.
     */
    public static final int bypower_height = 0x7f090093;
    public static final int category_height = 0x7f09004d;
    /**
     * The charge_activity_view entries take 0x7f09003a to 0x7f09003c, between
     * activity_main_big_battery_progressbar_width at 0x7f090039 and
     * activity_main_clearn_marginBottom at 0x7f09003d, rather than beside the other charge_
     * fields.
     */
    public static final int charge_activity_view1_height = 0x7f09003a;
    public static final int charge_activity_view2_height = 0x7f09003b;
    public static final int charge_activity_view3_height = 0x7f09003c;
    /**
     * The charge_inner_ fields are split across two id ranges. The ad button sizes are 0x7f090082
     * and 0x7f090083, and the battery line, progress, text and twikle sizes continue at 0x7f090084
     * to 0x7f090092. The ad desc, icon, layout, picture, plug and title sizes sit at 0x7f09004e to
     * 0x7f090058.
     */
    public static final int charge_inner_ad_button_text_size = 0x7f090082;
    public static final int charge_inner_ad_button_width = 0x7f090083;
    public static final int charge_inner_ad_desc_content_size = 0x7f09004e;
    public static final int charge_inner_ad_desc_height = 0x7f09004f;
    public static final int charge_inner_ad_desc_title_height = 0x7f090050;
    public static final int charge_inner_ad_desc_title_size = 0x7f090051;
    public static final int charge_inner_ad_icon_size = 0x7f090052;
    public static final int charge_inner_ad_layout_height = 0x7f090053;
    public static final int charge_inner_ad_layout_width = 0x7f090054;
    public static final int charge_inner_ad_picture_width = 0x7f090055;
    public static final int charge_inner_battery_line_header_height = 0x7f090084;
    public static final int charge_inner_battery_line_height = 0x7f090085;
    public static final int charge_inner_battery_line_width = 0x7f090086;
    public static final int charge_inner_battery_progress_height = 0x7f090087;
    public static final int charge_inner_battery_progress_width = 0x7f090088;
    public static final int charge_inner_current_text_size = 0x7f090089;
    public static final int charge_inner_full_charged_text_size = 0x7f09008a;
    public static final int charge_inner_mode_plug_size = 0x7f090056;
    public static final int charge_inner_plug_size = 0x7f090057;
    public static final int charge_inner_text_full_charged_time_text_size = 0x7f09008b;
    public static final int charge_inner_text_full_charged_unit_text_size = 0x7f09008c;
    public static final int charge_inner_title_height = 0x7f090058;
    public static final int charge_inner_twikle_icon_size = 0x7f09008d;
    public static final int charge_inner_twikle_indicator_height = 0x7f09008e;
    public static final int charge_inner_twikle_indicator_width = 0x7f09008f;
    public static final int charge_inner_twikle_layout_height = 0x7f090090;
    public static final int charge_inner_twikle_round_view_size = 0x7f090091;
    public static final int charge_inner_twikle_text_size = 0x7f090092;
    public static final int circle_text_size = 0x7f090059;
    /**
     * The nineteen com_facebook_ dimensions form an unbroken run, 0x7f090064 through 0x7f090076,
     * in the same order as their names.
     */
    public static final int com_facebook_likeboxcountview_border_radius = 0x7f090064;
    public static final int com_facebook_likeboxcountview_border_width = 0x7f090065;
    public static final int com_facebook_likeboxcountview_caret_height = 0x7f090066;
    public static final int com_facebook_likeboxcountview_caret_width = 0x7f090067;
    public static final int com_facebook_likeboxcountview_text_padding = 0x7f090068;
    public static final int com_facebook_likeboxcountview_text_size = 0x7f090069;
    public static final int com_facebook_likeview_edge_padding = 0x7f09006a;
    public static final int com_facebook_likeview_internal_padding = 0x7f09006b;
    public static final int com_facebook_likeview_text_size = 0x7f09006c;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f09006d;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f09006e;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f09006f;
    public static final int com_facebook_share_button_compound_drawable_padding = 0x7f090070;
    public static final int com_facebook_share_button_padding_bottom = 0x7f090071;
    public static final int com_facebook_share_button_padding_left = 0x7f090072;
    public static final int com_facebook_share_button_padding_right = 0x7f090073;
    public static final int com_facebook_share_button_padding_top = 0x7f090074;
    public static final int com_facebook_share_button_text_size = 0x7f090075;
    public static final int com_facebook_tooltip_horizontal_padding = 0x7f090076;
    public static final int count_down_text_size = 0x7f09005a;
    public static final int default_corner_radius = 0x7f090078;
    public static final int default_shadow_radius = 0x7f090079;
    /**
     * The four dialog_fixed_ ids are 0x7f09000c to 0x7f09000f, with both width entries below both
     * height entries, although height is listed first.
     */
    public static final int dialog_fixed_height_major = 0x7f09000e;
    public static final int dialog_fixed_height_minor = 0x7f09000f;
    public static final int dialog_fixed_width_major = 0x7f09000c;
    public static final int dialog_fixed_width_minor = 0x7f09000d;
    /**
     * Listed dark first, yet light holds 0x7f090000, the lowest dimension id, and dark holds
     * 0x7f090001.
     */
    public static final int disabled_alpha_material_dark = 0x7f090001;
    public static final int disabled_alpha_material_light = 0x7f090000;
    public static final int festival_action_height = 0x7f09005b;
    public static final int festival_egg_layout_height = 0x7f09005c;
    public static final int header_footer_left_right_padding = 0x7f09002e;
    public static final int header_footer_top_bottom_padding = 0x7f09002f;
    /**
     * Three indicator_ ids sit together at 0x7f09002b to 0x7f09002d, but indicator_txt_margin_top
     * is 0x7f09007a, far away, so the prefix does not mark a contiguous block.
     */
    public static final int indicator_corner_radius = 0x7f09002c;
    public static final int indicator_internal_padding = 0x7f09002d;
    public static final int indicator_right_padding = 0x7f09002b;
    public static final int indicator_txt_margin_top = 0x7f09007a;
    public static final int margin_left = 0x7f09005d;
    public static final int padding_small = 0x7f090077;
    public static final int save_mode_dialog_header_height = 0x7f09005e;
    public static final int save_mode_dialog_item_height = 0x7f09005f;
    public static final int save_mode_dialog_text_height = 0x7f090060;
    public static final int shimmer_margin_bottom = 0x7f090061;
    public static final int sub_action_button_content_margin = 0x7f090080;
    public static final int sub_action_button_size = 0x7f09007f;
    public static final int title_height = 0x7f090081;
    /**
     * Any dimension added to the table needs an id not used elsewhere in it; the two wheel sizes
     * occupy 0x7f090062 and 0x7f090063, directly below the com_facebook_ block that starts at
     * 0x7f090064.
     */
    public static final int wheel_text_size = 0x7f090062;
    public static final int wheel_title_text_size = 0x7f090063;
}
