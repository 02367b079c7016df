/*
 * Holds named int identifiers for text entries, which other code reads as static fields; the class
 * has no lookup logic of its own. All values share the high half 0x7f0c, and their low 16 bits
 * rise strictly down the list from 0x0000 to 0x0105, so no two fields collide. The high half also
 * keeps them apart from the 0x7f0a layout and 0x7f0f xml tables. As in those tables, the class
 * only groups the fields: it is final with a private constructor, and the fields are mutable
 * statics rather than constants.
 */
package com.talvavia.libmimo;

/**
 * Final, so no subclass can widen the set of entries; callers reach them through the class name,
 * for example R$string.app_name.
 */
public final class R$string {
    /**
     * An empty private constructor; nothing here needs instance state, and blocking construction
     * leaves callers only the static fields.
     */
    private R$string() {
    }

    /**
     * Not final, so each use is a run-time read of the field, not a value fixed when the caller
     * was compiled. A reassignment anywhere changes what every later reader sees. These names also
     * cannot serve as switch case labels, so code that compares against them needs if/else or a
     * map.
     */
    public static int abc_action_bar_home_description = 0x7f0c0000;
    public static int abc_action_bar_up_description = 0x7f0c0001;
    public static int abc_action_menu_overflow_description = 0x7f0c0002;
    public static int abc_action_mode_done = 0x7f0c0003;
    public static int abc_activity_chooser_view_see_all = 0x7f0c0004;
    public static int abc_activitychooserview_choose_application = 0x7f0c0005;
    public static int abc_capital_off = 0x7f0c0006;
    public static int abc_capital_on = 0x7f0c0007;
    public static int abc_menu_alt_shortcut_label = 0x7f0c0008;
    public static int abc_menu_ctrl_shortcut_label = 0x7f0c0009;
    public static int abc_menu_delete_shortcut_label = 0x7f0c000a;
    public static int abc_menu_enter_shortcut_label = 0x7f0c000b;
    public static int abc_menu_function_shortcut_label = 0x7f0c000c;
    public static int abc_menu_meta_shortcut_label = 0x7f0c000d;
    public static int abc_menu_shift_shortcut_label = 0x7f0c000e;
    public static int abc_menu_space_shortcut_label = 0x7f0c000f;
    public static int abc_menu_sym_shortcut_label = 0x7f0c0010;
    public static int abc_prepend_shortcut_label = 0x7f0c0011;
    public static int abc_search_hint = 0x7f0c0012;
    public static int abc_searchview_description_clear = 0x7f0c0013;
    public static int abc_searchview_description_query = 0x7f0c0014;
    public static int abc_searchview_description_search = 0x7f0c0015;
    public static int abc_searchview_description_submit = 0x7f0c0016;
    public static int abc_searchview_description_voice = 0x7f0c0017;
    public static int abc_shareactionprovider_share_with = 0x7f0c0018;
    public static int abc_shareactionprovider_share_with_application = 0x7f0c0019;
    /**
     * The abc_ run covers 27 consecutive low halves, 0x0000 to 0x001a, one per line, and
     * ad_left_time continues it at 0x001b.
     */
    public static int abc_toolbar_collapse_description = 0x7f0c001a;
    public static int ad_left_time = 0x7f0c001b;
    /**
     * Here the sequence jumps from 0x001b to 0x0030, a gap of 21 steps. Neighbouring fields are
     * therefore not related by +1, and each id must be taken from its own field, never derived
     * from another.
     */
    public static int app_name = 0x7f0c0030;
    /**
     * The three mimo_ entries sit at 0x004a, 0x004b and 0x004c. They are consecutive among
     * themselves but set apart by larger jumps from app_name (0x0030) before them and
     * search_menu_title (0x0058) after them.
     */
    public static int mimo_active_incentive_fail = 0x7f0c004a;
    public static int mimo_active_incentive_success = 0x7f0c004b;
    public static int mimo_reward_video_press_back_msg = 0x7f0c004c;
    /**
     * search_menu_title and send take 0x0058 and 0x0059, then the sequence skips ahead again.
     */
    public static int search_menu_title = 0x7f0c0058;
    public static int send = 0x7f0c0059;
    /**
     * The five splash_ fields run from 0x005e to 0x0062. status_bar_notification_info_overflow
     * follows at 0x0064 after a skip of one.
     */
    public static int splash_app_developer = 0x7f0c005e;
    public static int splash_app_permission = 0x7f0c005f;
    public static int splash_app_policy = 0x7f0c0060;
    public static int splash_app_version = 0x7f0c0061;
    public static int splash_get_app_info_error = 0x7f0c0062;
    public static int status_bar_notification_info_overflow = 0x7f0c0064;
    /**
     * From tt_00_00 at 0x0065 to tt_will_play at 0x0105, every line adds exactly one: 161 lines
     * cover 0x0105 - 0x0065 + 1 = 161 values. Inside this block a field's value is 0x7f0c0065 plus
     * its position, so tt_ad, second in the block, is 0x7f0c0066. That arithmetic holds only
     * within the block.
     */
    public static int tt_00_00 = 0x7f0c0065;
    public static int tt_ad = 0x7f0c0066;
    public static int tt_ad_logo_txt = 0x7f0c0067;
    public static int tt_agg_page_close = 0x7f0c0068;
    public static int tt_app_name = 0x7f0c0069;
    public static int tt_app_privacy_dialog_title = 0x7f0c006a;
    /**
     * The tt_appdownloader_ entries form an unbroken stretch from 0x006b through 0x009b, because
     * they lie wholly inside the consecutive tt_ block.
     */
    public static int tt_appdownloader_button_cancel_download = 0x7f0c006b;
    public static int tt_appdownloader_button_queue_for_wifi = 0x7f0c006c;
    public static int tt_appdownloader_button_start_now = 0x7f0c006d;
    public static int tt_appdownloader_download_percent = 0x7f0c006e;
    public static int tt_appdownloader_download_remaining = 0x7f0c006f;
    public static int tt_appdownloader_download_unknown_title = 0x7f0c0070;
    public static int tt_appdownloader_duration_hours = 0x7f0c0071;
    public static int tt_appdownloader_duration_minutes = 0x7f0c0072;
    public static int tt_appdownloader_duration_seconds = 0x7f0c0073;
    public static int tt_appdownloader_jump_unknown_source = 0x7f0c0074;
    public static int tt_appdownloader_label_cancel = 0x7f0c0075;
    public static int tt_appdownloader_label_cancel_directly = 0x7f0c0076;
    public static int tt_appdownloader_label_ok = 0x7f0c0077;
    public static int tt_appdownloader_label_reserve_wifi = 0x7f0c0078;
    public static int tt_appdownloader_notification_download = 0x7f0c0079;
    public static int tt_appdownloader_notification_download_complete_open = 0x7f0c007a;
    public static int tt_appdownloader_notification_download_complete_with_install = 0x7f0c007b;
    public static int tt_appdownloader_notification_download_complete_without_install = 0x7f0c007c;
    public static int tt_appdownloader_notification_download_continue = 0x7f0c007d;
    public static int tt_appdownloader_notification_download_delete = 0x7f0c007e;
    public static int tt_appdownloader_notification_download_failed = 0x7f0c007f;
    public static int tt_appdownloader_notification_download_install = 0x7f0c0080;
    public static int tt_appdownloader_notification_download_open = 0x7f0c0081;
    public static int tt_appdownloader_notification_download_pause = 0x7f0c0082;
    public static int tt_appdownloader_notification_download_restart = 0x7f0c0083;
    public static int tt_appdownloader_notification_download_resume = 0x7f0c0084;
    public static int tt_appdownloader_notification_download_space_failed = 0x7f0c0085;
    public static int tt_appdownloader_notification_download_waiting_net = 0x7f0c0086;
    public static int tt_appdownloader_notification_download_waiting_wifi = 0x7f0c0087;
    public static int tt_appdownloader_notification_downloading = 0x7f0c0088;
    public static int tt_appdownloader_notification_install_finished_open = 0x7f0c0089;
    public static int tt_appdownloader_notification_insufficient_space_error = 0x7f0c008a;
    public static int tt_appdownloader_notification_need_wifi_for_size = 0x7f0c008b;
    public static int tt_appdownloader_notification_no_internet_error = 0x7f0c008c;
    public static int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f0c008d;
    public static int tt_appdownloader_notification_paused_in_background = 0x7f0c008e;
    public static int tt_appdownloader_notification_pausing = 0x7f0c008f;
    public static int tt_appdownloader_notification_prepare = 0x7f0c0090;
    public static int tt_appdownloader_notification_request_btn_no = 0x7f0c0091;
    public static int tt_appdownloader_notification_request_btn_yes = 0x7f0c0092;
    public static int tt_appdownloader_notification_request_message = 0x7f0c0093;
    public static int tt_appdownloader_notification_request_title = 0x7f0c0094;
    public static int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f0c0095;
    public static int tt_appdownloader_resume_in_wifi = 0x7f0c0096;
    public static int tt_appdownloader_tip = 0x7f0c0097;
    public static int tt_appdownloader_wifi_recommended_body = 0x7f0c0098;
    public static int tt_appdownloader_wifi_recommended_title = 0x7f0c0099;
    public static int tt_appdownloader_wifi_required_body = 0x7f0c009a;
    public static int tt_appdownloader_wifi_required_title = 0x7f0c009b;
    public static int tt_application_detail = 0x7f0c009c;
    public static int tt_auto_play_cancel_text = 0x7f0c009d;
    public static int tt_cancel = 0x7f0c009e;
    public static int tt_change_other = 0x7f0c009f;
    public static int tt_click_replay = 0x7f0c00a0;
    public static int tt_comment_num = 0x7f0c00a1;
    public static int tt_comment_num_backup = 0x7f0c00a2;
    public static int tt_comment_score = 0x7f0c00a3;
    public static int tt_common_download_app_detail = 0x7f0c00a4;
    public static int tt_common_download_app_privacy = 0x7f0c00a5;
    public static int tt_common_download_cancel = 0x7f0c00a6;
    public static int tt_confirm_download = 0x7f0c00a7;
    public static int tt_confirm_download_have_app_name = 0x7f0c00a8;
    public static int tt_dislike_comment_hint = 0x7f0c00a9;
    public static int tt_dislike_feedback_repeat = 0x7f0c00aa;
    public static int tt_dislike_feedback_success = 0x7f0c00ab;
    public static int tt_dislike_header_tv_back = 0x7f0c00ac;
    public static int tt_dislike_header_tv_title = 0x7f0c00ad;
    public static int tt_dislike_other_suggest = 0x7f0c00ae;
    public static int tt_dislike_other_suggest_out = 0x7f0c00af;
    public static int tt_dislike_submit = 0x7f0c00b0;
    public static int tt_download = 0x7f0c00b1;
    public static int tt_download_finish = 0x7f0c00b2;
    public static int tt_ecomm_page_reward_acquire = 0x7f0c00b3;
    public static int tt_ecomm_page_reward_slide_tip = 0x7f0c00b4;
    public static int tt_ecomm_page_reward_tip = 0x7f0c00b5;
    public static int tt_ensure_exit = 0x7f0c00b6;
    public static int tt_feedback = 0x7f0c00b7;
    public static int tt_full_screen_skip_tx = 0x7f0c00b8;
    public static int tt_image_download_apk = 0x7f0c00b9;
    public static int tt_install = 0x7f0c00ba;
    public static int tt_label_cancel = 0x7f0c00bb;
    public static int tt_label_ok = 0x7f0c00bc;
    public static int tt_live_back_btn = 0x7f0c00bd;
    public static int tt_live_fans_text = 0x7f0c00be;
    public static int tt_live_feed_btn = 0x7f0c00bf;
    public static int tt_live_feed_logo = 0x7f0c00c0;
    public static int tt_live_finish = 0x7f0c00c1;
    public static int tt_live_full_reward_btn = 0x7f0c00c2;
    public static int tt_live_loading_btn = 0x7f0c00c3;
    public static int tt_live_loading_text = 0x7f0c00c4;
    public static int tt_live_watch_text = 0x7f0c00c5;
    public static int tt_logo_cn = 0x7f0c00c6;
    public static int tt_logo_en = 0x7f0c00c7;
    public static int tt_no_network = 0x7f0c00c8;
    public static int tt_open_app_detail_developer = 0x7f0c00c9;
    public static int tt_open_app_detail_privacy = 0x7f0c00ca;
    public static int tt_open_app_detail_privacy_list = 0x7f0c00cb;
    public static int tt_open_app_name = 0x7f0c00cc;
    public static int tt_open_app_version = 0x7f0c00cd;
    public static int tt_open_landing_page_app_name = 0x7f0c00ce;
    public static int tt_permission_denied = 0x7f0c00cf;
    public static int tt_permission_list = 0x7f0c00d0;
    public static int tt_playable_btn_play = 0x7f0c00d1;
    public static int tt_playable_play_tip = 0x7f0c00d2;
    public static int tt_privacy_back = 0x7f0c00d3;
    public static int tt_privacy_policy = 0x7f0c00d4;
    public static int tt_privacy_start_download = 0x7f0c00d5;
    public static int tt_quit = 0x7f0c00d6;
    public static int tt_request_permission_descript_external_storage = 0x7f0c00d7;
    public static int tt_request_permission_descript_location = 0x7f0c00d8;
    public static int tt_request_permission_descript_read_phone_state = 0x7f0c00d9;
    public static int tt_retain_tips_message = 0x7f0c00da;
    public static int tt_reward_auto_jump_live = 0x7f0c00db;
    public static int tt_reward_empty = 0x7f0c00dc;
    public static int tt_reward_feedback = 0x7f0c00dd;
    public static int tt_reward_full_skip_count_down = 0x7f0c00de;
    public static int tt_reward_live_dialog_btn_text = 0x7f0c00df;
    public static int tt_reward_live_dialog_cancel_count_down_text = 0x7f0c00e0;
    public static int tt_reward_live_dialog_cancel_text = 0x7f0c00e1;
    public static int tt_reward_live_grant = 0x7f0c00e2;
    public static int tt_reward_screen_skip_tx = 0x7f0c00e3;
    public static int tt_reward_slip_up_lp_tip = 0x7f0c00e4;
    public static int tt_reward_slip_up_tip = 0x7f0c00e5;
    public static int tt_reward_slip_up_tip2 = 0x7f0c00e6;
    public static int tt_slide_up_3d = 0x7f0c00e7;
    public static int tt_splash_backup_ad_btn = 0x7f0c00e8;
    public static int tt_splash_backup_ad_title = 0x7f0c00e9;
    public static int tt_splash_brush_mask_hint = 0x7f0c00ea;
    public static int tt_splash_brush_mask_title = 0x7f0c00eb;
    public static int tt_splash_click_bar_text = 0x7f0c00ec;
    public static int tt_splash_default_click_shake = 0x7f0c00ed;
    public static int tt_splash_rock_desc = 0x7f0c00ee;
    public static int tt_splash_rock_text = 0x7f0c00ef;
    public static int tt_splash_rock_top = 0x7f0c00f0;
    public static int tt_splash_rock_top_text = 0x7f0c00f1;
    public static int tt_splash_skip_tv_text = 0x7f0c00f2;
    public static int tt_splash_wriggle_text = 0x7f0c00f3;
    public static int tt_splash_wriggle_top_text = 0x7f0c00f4;
    public static int tt_splash_wriggle_top_text_style_17 = 0x7f0c00f5;
    public static int tt_text_privacy_app_version = 0x7f0c00f6;
    public static int tt_text_privacy_development = 0x7f0c00f7;
    public static int tt_tip = 0x7f0c00f8;
    public static int tt_unlike = 0x7f0c00f9;
    public static int tt_video_bytesize = 0x7f0c00fa;
    /**
     * tt_video_bytesize_M and tt_video_bytesize_MB differ only by their last letter. Java names
     * are exact and case-sensitive, so these are separate fields with separate values, 0x00fb and
     * 0x00fc, and a typo between them still compiles but yields the other entry.
     */
    public static int tt_video_bytesize_M = 0x7f0c00fb;
    public static int tt_video_bytesize_MB = 0x7f0c00fc;
    public static int tt_video_continue_play = 0x7f0c00fd;
    public static int tt_video_dial_phone = 0x7f0c00fe;
    public static int tt_video_dial_replay = 0x7f0c00ff;
    public static int tt_video_download_apk = 0x7f0c0100;
    public static int tt_video_mobile_go_detail = 0x7f0c0101;
    public static int tt_video_retry_des_txt = 0x7f0c0102;
    public static int tt_video_without_wifi_tips = 0x7f0c0103;
    public static int tt_web_title_default = 0x7f0c0104;
    /**
     * This is the largest value here: 0x7f0c0105 splits into high half 0x7f0c and low half 0x0105
     * (261). Its top bit is clear, so like every field in the table it is a positive int, and
     * signed comparison follows the listed order.
     */
    public static int tt_will_play = 0x7f0c0105;
}
