/*
 * Maps every color resource name the program uses onto the int identifier that Android resource
 * lookups accept. The class holds nothing but public static final int fields, so there is no
 * state, no call order and no setup to manage. Code reads a field and hands it to the framework,
 * which resolves the concrete color for the current configuration. Every value here begins with
 * 0x7f08, while every id in R$dimen begins with 0x7f09, so an id from one table can never equal an
 * id from the other. Color ids run from 0x7f080000 to 0x7f0800d3.
 */
package com.quavilia.battery;

/**
 * The class is declared final and has only static fields, so it serves purely as a namespace. The
 * fields are compile-time constants, which javac copies into each class that reads them, so
 * changing a value here only reaches callers that are recompiled. The same property lets these
 * names appear as case labels in a switch.
 */
public final class R$color {
    /**
     * Each field is an identifier, not a color: Blak holds 0x7f080033, and passing that straight
     * to a method expecting an ARGB int would paint whatever color those bits encode, so resolve
     * it first with Resources.getColor or ContextCompat.getColor.
     */
    public static final int Blak = 0x7f080033;
    public static final int _activity_charge_shadow = 0x7f080065;
    /**
     * Fields are listed by name, not by value, so position in this list says nothing about the id:
     * this entry is 0x7f0800cb, while abc_input_method_navigation_guard two lines below is
     * 0x7f080003.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0800cb;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0800cc;
    public static final int abc_input_method_navigation_guard = 0x7f080003;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0800cd;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0800ce;
    public static final int abc_primary_text_material_dark = 0x7f0800cf;
    public static final int abc_primary_text_material_light = 0x7f0800d0;
    public static final int abc_search_url_text = 0x7f0800d1;
    /**
     * The three abc_search_url_text_ states show that name order and id order disagree: normal is
     * 0x7f080000, the lowest color id in the table, selected is 0x7f080001 and pressed is
     * 0x7f080002, so one id can never be derived from another by arithmetic.
     */
    public static final int abc_search_url_text_normal = 0x7f080000;
    public static final int abc_search_url_text_pressed = 0x7f080002;
    public static final int abc_search_url_text_selected = 0x7f080001;
    public static final int abc_secondary_text_material_dark = 0x7f0800d2;
    public static final int abc_secondary_text_material_light = 0x7f0800d3;
    public static final int about_Version_color = 0x7f080066;
    public static final int about_text_Grey_color = 0x7f080067;
    public static final int accent_material_dark = 0x7f08000f;
    public static final int accent_material_light = 0x7f08000e;
    public static final int action_bar_background = 0x7f080068;
    public static final int activity_charge_bg = 0x7f080069;
    public static final int back_white = 0x7f08006a;
    public static final int backgorund_first_level_color = 0x7f08006b;
    public static final int backgorund_second_level_color = 0x7f08006c;
    public static final int backgorund_third_level_color = 0x7f08006d;
    public static final int background_floating_material_dark = 0x7f080006;
    public static final int background_floating_material_light = 0x7f080007;
    public static final int background_material_dark = 0x7f080004;
    public static final int background_material_light = 0x7f080005;
    public static final int background_transparent_blue_color = 0x7f08006e;
    public static final int background_transparent_grey_color = 0x7f08006f;
    public static final int background_transparent_purple_color = 0x7f080070;
    /**
     * The battery_ trio occupies consecutive ids 0x7f080071 to 0x7f080073, which happens to match
     * name order here; other code cannot count on such adjacency, as the black_ entries below
     * show.
     */
    public static final int battery_Black = 0x7f080071;
    public static final int battery_green = 0x7f080072;
    public static final int battery_white = 0x7f080073;
    public static final int bg_blank = 0x7f08003c;
    public static final int bg_blue = 0x7f080042;
    public static final int bg_btn_gray = 0x7f08004c;
    public static final int bg_group_title = 0x7f080060;
    public static final int bg_orange = 0x7f080044;
    public static final int bg_red = 0x7f080043;
    public static final int bg_title = 0x7f08003f;
    public static final int bg_title_blue = 0x7f080041;
    public static final int bg_title_f = 0x7f080040;
    public static final int bg_vericode_false = 0x7f080051;
    public static final int bg_vericode_true = 0x7f080052;
    public static final int bg_version_update = 0x7f080050;
    public static final int black = 0x7f080034;
    /**
     * The suffixed black_ entries run in reverse: black_03 is 0x7f080037, black_05 is 0x7f080036
     * and black_07 is 0x7f080035, with plain black at 0x7f080034, so the suffix does not predict
     * the id.
     */
    public static final int black_03 = 0x7f080037;
    public static final int black_05 = 0x7f080036;
    public static final int black_07 = 0x7f080035;
    public static final int blue = 0x7f080053;
    /**
     * The digits in this name belong to the name only; the field's value is 0x7f080057, the same
     * kind of resource id as every other field, and the actual color comes from the resource table
     * at run time.
     */
    public static final int blue13b3e8 = 0x7f080057;
    public static final int bright_foreground_disabled_material_dark = 0x7f080016;
    public static final int bright_foreground_disabled_material_light = 0x7f080017;
    public static final int bright_foreground_inverse_material_dark = 0x7f080018;
    public static final int bright_foreground_inverse_material_light = 0x7f080019;
    public static final int bright_foreground_material_dark = 0x7f080014;
    public static final int bright_foreground_material_light = 0x7f080015;
    public static final int button_material_dark = 0x7f080010;
    public static final int button_material_light = 0x7f080011;
    public static final int card_background = 0x7f080074;
    public static final int charging_font_color = 0x7f080075;
    public static final int close_status_color = 0x7f08009e;
    public static final int colorAccent = 0x7f0800b4;
    public static final int colorPrimary = 0x7f0800b2;
    public static final int colorPrimaryDark = 0x7f0800b3;
    public static final int colorPrimaryText = 0x7f0800b5;
    /**
     * The com_facebook_ entries form one unbroken run of fifteen ids, 0x7f080077 through
     * 0x7f080085, in the same order as their fifteen names.
     */
    public static final int com_facebook_blue = 0x7f080077;
    public static final int com_facebook_button_background_color = 0x7f080078;
    public static final int com_facebook_button_background_color_disabled = 0x7f080079;
    public static final int com_facebook_button_background_color_pressed = 0x7f08007a;
    public static final int com_facebook_button_invite_background_color = 0x7f08007b;
    public static final int com_facebook_button_invite_background_color_pressed = 0x7f08007c;
    public static final int com_facebook_button_like_background_color_selected = 0x7f08007d;
    public static final int com_facebook_button_login_silver_background_color = 0x7f08007e;
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f08007f;
    public static final int com_facebook_button_send_background_color = 0x7f080080;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f080081;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f080082;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f080083;
    public static final int com_facebook_likeview_text_color = 0x7f080084;
    public static final int com_facebook_share_button_text_color = 0x7f080085;
    public static final int common_background = 0x7f080086;
    public static final int cursor_color = 0x7f08005e;
    public static final int default_fill_color = 0x7f0800b8;
    public static final int default_shadow_color = 0x7f0800b7;
    public static final int dialog_background = 0x7f080031;
    public static final int dialog_style_to_activity_bg = 0x7f080087;
    public static final int dim_foreground_disabled_material_dark = 0x7f08001c;
    public static final int dim_foreground_disabled_material_light = 0x7f08001d;
    public static final int dim_foreground_material_dark = 0x7f08001a;
    public static final int dim_foreground_material_light = 0x7f08001b;
    public static final int divider = 0x7f0800c5;
    public static final int drifter_common = 0x7f080088;
    public static final int drifter_hightlight = 0x7f080089;
    public static final int gray = 0x7f08008a;
    public static final int gray68 = 0x7f08004e;
    public static final int gray_f9 = 0x7f080047;
    public static final int green7b = 0x7f080054;
    public static final int green7b_f = 0x7f080055;
    public static final int green_0ab090 = 0x7f08005d;
    public static final int green_8f = 0x7f080062;
    public static final int highlighted_text_material_dark = 0x7f080020;
    public static final int highlighted_text_material_light = 0x7f080021;
    public static final int hint_foreground_material_dark = 0x7f08001e;
    public static final int hint_foreground_material_light = 0x7f08001f;
    public static final int history_operation_color = 0x7f08008b;
    public static final int install_blue = 0x7f08008c;
    public static final int junkClean_MB_color = 0x7f08008d;
    public static final int junkClean_Percent_color = 0x7f08008e;
    public static final int junkClean_font_color = 0x7f08008f;
    public static final int lightBlue = 0x7f080090;
    public static final int lightGray = 0x7f080091;
    public static final int line = 0x7f080064;
    public static final int link_text_material_dark = 0x7f080022;
    public static final int link_text_material_light = 0x7f080023;
    public static final int list_divider = 0x7f080045;
    public static final int login_txt_mima = 0x7f08004f;
    public static final int main_bg_color = 0x7f08003d;
    public static final int main_green = 0x7f080092;
    public static final int main_green_05 = 0x7f080093;
    public static final int material_blue_grey_800 = 0x7f08002e;
    public static final int material_blue_grey_900 = 0x7f08002f;
    public static final int material_blue_grey_950 = 0x7f080030;
    public static final int material_deep_teal_200 = 0x7f08002c;
    public static final int material_deep_teal_500 = 0x7f08002d;
    public static final int minitor_item_stop_layout_backgorundcolor = 0x7f080094;
    public static final int minitor_item_stop_textcolor = 0x7f080095;
    public static final int minitor_text_Grey_color = 0x7f080096;
    /**
     * The eleven fields with this prefix fill the block 0x7f0800ba to 0x7f0800c4 with no gaps, but
     * their order inside it differs from name order: bg_main is 0x7f0800ba, black_grid 0x7f0800bb
     * and black 0x7f0800be.
     */
    public static final int mobvista_bg_main = 0x7f0800ba;
    public static final int mobvista_black = 0x7f0800be;
    public static final int mobvista_black_grid = 0x7f0800bb;
    public static final int mobvista_black_light = 0x7f0800bd;
    public static final int mobvista_gray = 0x7f0800c1;
    public static final int mobvista_green = 0x7f0800bc;
    public static final int mobvista_indicator_underline = 0x7f0800c4;
    public static final int mobvista_layer_text = 0x7f0800c3;
    public static final int mobvista_selected = 0x7f0800bf;
    public static final int mobvista_tab_text = 0x7f0800c2;
    public static final int mobvista_white = 0x7f0800c0;
    public static final int monitor_backgorund_color = 0x7f080097;
    public static final int monitortext = 0x7f080098;
    public static final int myBlue1 = 0x7f080099;
    public static final int myBlue1Trans = 0x7f08009a;
    /**
     * The native_ad_ fields are scattered: native_ad_bg is 0x7f0800b6, while the other five sit at
     * 0x7f0800c6 to 0x7f0800ca, separated from it by unrelated entries such as divider at
     * 0x7f0800c5.
     */
    public static final int native_ad_bg = 0x7f0800b6;
    public static final int native_ad_bg_white = 0x7f0800c6;
    public static final int native_ad_cover_back_color = 0x7f0800c9;
    public static final int native_ad_install_blue = 0x7f0800ca;
    public static final int native_ad_text = 0x7f0800c7;
    public static final int native_ad_white = 0x7f0800c8;
    /**
     * Although listed far from charging_font_color, this field's id 0x7f080076 sits next to that
     * field's 0x7f080075, again showing that list position and id are unrelated.
     */
    public static final int nocharging_font_color = 0x7f080076;
    public static final int notification_title_color = 0x7f08009b;
    public static final int open_status_color = 0x7f08009c;
    public static final int orange31 = 0x7f080056;
    public static final int pk_progress_bg = 0x7f08009f;
    public static final int popmyBlue2 = 0x7f0800a0;
    public static final int primary_dark_material_dark = 0x7f08000a;
    public static final int primary_dark_material_light = 0x7f08000b;
    public static final int primary_material_dark = 0x7f080008;
    public static final int primary_material_light = 0x7f080009;
    public static final int primary_text_default_material_dark = 0x7f080026;
    /**
     * Light and dark variants are not paired by a fixed offset: primary_text_default light is
     * 0x7f080024 and dark 0x7f080026, whereas accent_material light is 0x7f08000e and dark
     * 0x7f08000f.
     */
    public static final int primary_text_default_material_light = 0x7f080024;
    public static final int primary_text_disabled_material_dark = 0x7f08002a;
    public static final int primary_text_disabled_material_light = 0x7f080028;
    public static final int progress_blue = 0x7f0800a1;
    public static final int progress_green = 0x7f0800a2;
    public static final int progress_red = 0x7f0800a3;
    public static final int progress_yellow = 0x7f0800a4;
    public static final int public_black = 0x7f080048;
    public static final int ranking_level_yellow = 0x7f0800a5;
    public static final int red = 0x7f080032;
    public static final int red_e65d46 = 0x7f080061;
    public static final int ripple_material_dark = 0x7f08000c;
    public static final int ripple_material_light = 0x7f08000d;
    public static final int save_mode_line_color = 0x7f0800a6;
    public static final int save_mode_settext_color = 0x7f0800a7;
    public static final int secondary_text_default_material_dark = 0x7f080027;
    public static final int secondary_text_default_material_light = 0x7f080025;
    public static final int secondary_text_disabled_material_dark = 0x7f08002b;
    public static final int secondary_text_disabled_material_light = 0x7f080029;
    public static final int shadow = 0x7f0800b9;
    public static final int switch_thumb_normal_material_dark = 0x7f080012;
    public static final int switch_thumb_normal_material_light = 0x7f080013;
    public static final int text_first_level_color = 0x7f0800a8;
    public static final int text_fourth_level_color = 0x7f0800a9;
    public static final int text_monitor_item_stop_color = 0x7f0800aa;
    public static final int text_second_level_color = 0x7f0800ab;
    public static final int text_third_level_color = 0x7f0800ac;
    public static final int theme_color = 0x7f0800ad;
    /**
     * transparent and its suffixed forms are separate entries with unrelated ids, 0x7f08003e,
     * 0x7f08005c and 0x7f08005b, so each variant must be referenced by its own field.
     */
    public static final int transparent = 0x7f08003e;
    public static final int transparent_33 = 0x7f08005c;
    public static final int transparent_cc = 0x7f08005b;
    public static final int txt_black_canlendar = 0x7f08004a;
    public static final int txt_blue = 0x7f080049;
    public static final int txt_dark_gray = 0x7f08004b;
    public static final int txt_dialog_btn = 0x7f08005f;
    public static final int txt_nodata_hint = 0x7f08004d;
    public static final int txt_selected = 0x7f080063;
    public static final int wait_status_color = 0x7f08009d;
    /**
     * white_03, white_05 and white_07 repeat the reversed pattern of the black_ entries, at
     * 0x7f08003b, 0x7f08003a and 0x7f080039, next to white at 0x7f080038.
     */
    public static final int white = 0x7f080038;
    public static final int white_03 = 0x7f08003b;
    public static final int white_05 = 0x7f08003a;
    public static final int white_07 = 0x7f080039;
    public static final int white_blue = 0x7f0800ae;
    public static final int white_card_background = 0x7f0800af;
    public static final int white_gray = 0x7f0800b0;
    public static final int white_transparent = 0x7f080046;
    public static final int whitesmoke = 0x7f0800b1;
    /**
     * The last three fields carry ids 0x7f080059, 0x7f080058 and 0x7f08005a, so even the tail of
     * the list is out of id order; any color added to the table needs an id not already present in
     * it.
     */
    public static final int yellow_efa816 = 0x7f080059;
    public static final int yellow_fc = 0x7f080058;
    public static final int yellow_fcce00 = 0x7f08005a;
}
