/*
 * Maps string resource names to integer identifiers that other code uses in place of literal text;
 * callers read each static field directly through the class, which has no methods and no
 * instances.
 */
package com.talvavia.libbase;

/**
 * Final with only a private constructor, so the class cannot be subclassed or instantiated and
 * serves purely as a namespace for constants.
 */
public final class R$string {

    /**
     * These fields are static but not final, so any code with access can reassign them at runtime,
     * and every later read sees the new value.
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

    public static int abc_toolbar_collapse_description = 0x7f0c001a;

    /**
     * Values are not contiguous: this ends a run rising by one from 0x7f0c0000, and the next jumps
     * to 0x7f0c0030, so no code should derive an identifier by adding offsets.
     */
    public static int ad_left_time = 0x7f0c001b;

    public static int app_name = 0x7f0c0030;

    public static int search_menu_title = 0x7f0c0058;

    public static int splash_app_developer = 0x7f0c005e;

    public static int splash_app_permission = 0x7f0c005f;

    public static int splash_app_policy = 0x7f0c0060;

    public static int splash_app_version = 0x7f0c0061;

    public static int splash_get_app_info_error = 0x7f0c0062;

    public static int status_bar_notification_info_overflow = 0x7f0c0064;

    private R$string() {}
}
