/*
 * Holds a table of named int identifiers, one per layout entry, that other code reads as static
 * fields; nothing here computes or looks anything up. Every value shares the high half 0x7f0a and
 * differs only in the low 16 bits, which rise down the list from 0x0000 to 0x00a6, so no two
 * fields hold the same number. The sibling string and xml tables use the high halves 0x7f0c and
 * 0x7f0f, so a number from one table can never equal one from another. The class serves only to
 * group the fields: it cannot be instantiated or subclassed, and callers read the fields directly.
 */
package com.talvavia.libmimo;

/**
 * Final, so no subclass can add or shadow entries; together with the private constructor, the only
 * use left is static access such as R$layout.splash_view.
 */
public final class R$layout {
    /**
     * Private and empty so callers cannot create instances; every member is static and there is no
     * instance state.
     */
    private R$layout() {
    }

    /**
     * These fields are static but not final, so they are not compile-time constants. Javac does
     * not copy their values into callers, so each read fetches the current value at run time. They
     * also cannot be case labels in a switch, which needs constant expressions. Any code may
     * assign a new value, and every later reader then sees it.
     */
    public static int abc_action_bar_title_item = 0x7f0a0000;
    public static int abc_action_bar_up_container = 0x7f0a0001;
    public static int abc_action_menu_item_layout = 0x7f0a0002;
    public static int abc_action_menu_layout = 0x7f0a0003;
    public static int abc_action_mode_bar = 0x7f0a0004;
    public static int abc_action_mode_close_item_material = 0x7f0a0005;
    public static int abc_activity_chooser_view = 0x7f0a0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0a0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0a0008;
    public static int abc_alert_dialog_material = 0x7f0a0009;
    public static int abc_alert_dialog_title_material = 0x7f0a000a;
    public static int abc_cascading_menu_item_layout = 0x7f0a000b;
    public static int abc_dialog_title_material = 0x7f0a000c;
    public static int abc_expanded_menu_layout = 0x7f0a000d;
    public static int abc_list_menu_item_checkbox = 0x7f0a000e;
    public static int abc_list_menu_item_icon = 0x7f0a000f;
    public static int abc_list_menu_item_layout = 0x7f0a0010;
    public static int abc_list_menu_item_radio = 0x7f0a0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0a0012;
    public static int abc_popup_menu_item_layout = 0x7f0a0013;
    public static int abc_screen_content_include = 0x7f0a0014;
    public static int abc_screen_simple = 0x7f0a0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0a0016;
    public static int abc_screen_toolbar = 0x7f0a0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0a0018;
    public static int abc_search_view = 0x7f0a0019;
    public static int abc_select_dialog_material = 0x7f0a001a;
    public static int abc_tooltip = 0x7f0a001b;
    public static int activity_policy_or_permission = 0x7f0a001c;
    public static int custom_dialog = 0x7f0a001d;
    public static int gdt_mode_layout = 0x7f0a001e;
    /**
     * The low halves 0x0000 through 0x001f run one per line with no step skipped, but the next
     * field jumps to 0x0021. So an id must never be computed by adding an offset to a neighbour:
     * layout_count_down_view + 1 gives 0x7f0a0020, which no field here holds.
     */
    public static int layout_count_down_view = 0x7f0a001f;
    /**
     * From here through mimo_view_universal_slide the values climb by exactly one per line, 0x0021
     * to 0x0073, so 83 lines cover 0x0073 - 0x0021 + 1 = 83 values.
     */
    public static int lp_activity_webview = 0x7f0a0021;
    public static int mimo_banner_template_2 = 0x7f0a0022;
    public static int mimo_banner_template_2_default = 0x7f0a0023;
    public static int mimo_banner_template_2_wave = 0x7f0a0024;
    public static int mimo_banner_template_a2 = 0x7f0a0025;
    public static int mimo_banner_template_a2_default = 0x7f0a0026;
    public static int mimo_banner_template_a2_wave = 0x7f0a0027;
    public static int mimo_common_video = 0x7f0a0028;
    public static int mimo_deeplink_tips_dialog = 0x7f0a0029;
    public static int mimo_download_btn = 0x7f0a002a;
    public static int mimo_gift_box_cover = 0x7f0a002b;
    public static int mimo_interstitial_bookmark = 0x7f0a002c;
    public static int mimo_interstitial_bookmark_content = 0x7f0a002d;
    public static int mimo_interstitial_bottom_1 = 0x7f0a002e;
    public static int mimo_interstitial_bottom_3 = 0x7f0a002f;
    public static int mimo_interstitial_bottom_5 = 0x7f0a0030;
    public static int mimo_interstitial_bottom_6 = 0x7f0a0031;
    public static int mimo_interstitial_bottom_7 = 0x7f0a0032;
    public static int mimo_interstitial_bottom_8 = 0x7f0a0033;
    public static int mimo_interstitial_bottom_default = 0x7f0a0034;
    public static int mimo_interstitial_bottom_full = 0x7f0a0035;
    public static int mimo_interstitial_count_down = 0x7f0a0036;
    public static int mimo_interstitial_end_full = 0x7f0a0037;
    public static int mimo_interstitial_end_full_h = 0x7f0a0038;
    public static int mimo_interstitial_end_full_info = 0x7f0a0039;
    public static int mimo_interstitial_full = 0x7f0a003a;
    public static int mimo_interstitial_top = 0x7f0a003b;
    public static int mimo_interstitial_top_default = 0x7f0a003c;
    public static int mimo_interstitial_top_full = 0x7f0a003d;
    public static int mimo_reward_active_incentive_tips = 0x7f0a003e;
    public static int mimo_reward_count_down = 0x7f0a003f;
    public static int mimo_reward_e1 = 0x7f0a0040;
    public static int mimo_reward_e1_h = 0x7f0a0041;
    public static int mimo_reward_e2_default = 0x7f0a0042;
    public static int mimo_reward_e2_default_h = 0x7f0a0043;
    public static int mimo_reward_exit_dialog = 0x7f0a0044;
    public static int mimo_reward_exit_dialog_v1 = 0x7f0a0045;
    public static int mimo_reward_horizontal_bottom_p3 = 0x7f0a0046;
    public static int mimo_reward_horizontal_right_p1_default = 0x7f0a0047;
    public static int mimo_reward_horizontal_right_p2 = 0x7f0a0048;
    public static int mimo_reward_image_p = 0x7f0a0049;
    public static int mimo_reward_image_p1_bottom = 0x7f0a004a;
    public static int mimo_reward_image_p_h = 0x7f0a004b;
    public static int mimo_reward_layout = 0x7f0a004c;
    public static int mimo_reward_mask_b = 0x7f0a004d;
    public static int mimo_reward_mask_c = 0x7f0a004e;
    public static int mimo_reward_mini_game_p1 = 0x7f0a004f;
    public static int mimo_reward_mini_game_p2 = 0x7f0a0050;
    public static int mimo_reward_mini_game_p3 = 0x7f0a0051;
    public static int mimo_reward_p = 0x7f0a0052;
    public static int mimo_reward_p1_bottom = 0x7f0a0053;
    public static int mimo_reward_p2_bottom = 0x7f0a0054;
    public static int mimo_reward_p3_bottom = 0x7f0a0055;
    public static int mimo_reward_p_bottom_default = 0x7f0a0056;
    public static int mimo_reward_p_h = 0x7f0a0057;
    public static int mimo_reward_p_top = 0x7f0a0058;
    public static int mimo_reward_playable_p = 0x7f0a0059;
    public static int mimo_reward_playable_p_bottom = 0x7f0a005a;
    public static int mimo_reward_recycler_item_view = 0x7f0a005b;
    public static int mimo_reward_recycler_item_view_horizontal = 0x7f0a005c;
    public static int mimo_reward_recycler_item_view_vertical = 0x7f0a005d;
    public static int mimo_reward_shake = 0x7f0a005e;
    public static int mimo_reward_template_image_item_view = 0x7f0a005f;
    public static int mimo_score_view = 0x7f0a0060;
    public static int mimo_splash_h = 0x7f0a0061;
    public static int mimo_splash_v1 = 0x7f0a0062;
    public static int mimo_splash_v2 = 0x7f0a0063;
    public static int mimo_template_icon_style = 0x7f0a0064;
    public static int mimo_template_native_1 = 0x7f0a0065;
    public static int mimo_template_native_2 = 0x7f0a0066;
    public static int mimo_template_native_3 = 0x7f0a0067;
    public static int mimo_template_native_4 = 0x7f0a0068;
    public static int mimo_template_native_5 = 0x7f0a0069;
    public static int mimo_template_native_5_gift = 0x7f0a006a;
    public static int mimo_template_native_6 = 0x7f0a006b;
    public static int mimo_template_native_7 = 0x7f0a006c;
    public static int mimo_template_native_ad_above_a = 0x7f0a006d;
    public static int mimo_template_native_ad_above_b = 0x7f0a006e;
    public static int mimo_template_native_ad_vertical_a = 0x7f0a006f;
    public static int mimo_template_native_ad_vertical_b = 0x7f0a0070;
    public static int mimo_template_native_ad_wave_1 = 0x7f0a0071;
    public static int mimo_video_tips_view = 0x7f0a0072;
    public static int mimo_view_universal_slide = 0x7f0a0073;
    /**
     * Another jump, from 0x0073 to 0x0092, starts a run of twelve consecutive values that ends at
     * splash_view (0x009d).
     */
    public static int native_ad_container_layout = 0x7f0a0092;
    public static int notification_action = 0x7f0a0093;
    public static int notification_action_tombstone = 0x7f0a0094;
    public static int notification_template_custom_big = 0x7f0a0095;
    public static int notification_template_icon_group = 0x7f0a0096;
    public static int notification_template_part_chronometer = 0x7f0a0097;
    public static int notification_template_part_time = 0x7f0a0098;
    public static int player_view = 0x7f0a0099;
    public static int select_dialog_item_material = 0x7f0a009a;
    public static int select_dialog_multichoice_material = 0x7f0a009b;
    public static int select_dialog_singlechoice_material = 0x7f0a009c;
    public static int splash_view = 0x7f0a009d;
    /**
     * The last run restarts at 0x009f after a skip of one and ends at 0x00a6. Every value in the
     * table, starting with 0x7f0a0000, has its top bit clear, so it is a positive int and plain
     * signed comparison orders the fields as listed.
     */
    public static int support_simple_spinner_dropdown_item = 0x7f0a009f;
    public static int tt_appdownloader_notification_layout = 0x7f0a00a0;
    public static int ttdownloader_activity_app_detail_info = 0x7f0a00a1;
    public static int ttdownloader_activity_app_privacy_policy = 0x7f0a00a2;
    public static int ttdownloader_dialog_appinfo = 0x7f0a00a3;
    public static int ttdownloader_dialog_select_operation = 0x7f0a00a4;
    public static int ttdownloader_item_permission = 0x7f0a00a5;
    /**
     * This is the largest value in the table. Shifting gives 0x7f0a00a6 >>> 16 = 0x7f0a, the half
     * shared by every field here, and masking gives 0x7f0a00a6 & 0xFFFF = 0xa6 (166), its own
     * position.
     */
    public static int vivo_splash_big = 0x7f0a00a6;
}
