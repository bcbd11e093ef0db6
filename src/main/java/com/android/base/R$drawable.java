/*
 * Maps drawable resource names to the int identifiers that Android resource lookups expect, so
 * code can pass a named constant such as R$drawable.base_img_error to any API that takes a
 * drawable ID, instead of a raw number. Every value shares the high bits 0x7f08. Under the
 * platform's package-type-entry layout, that places them all in the application package and in a
 * single resource type, and only the low 16 bits tell the entries apart. The class holds no state
 * and no methods, so no order of calls applies.
 */
package com.android.base;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; it works purely as a namespace for the static constants below.
 */
public final class R$drawable {

    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. If an ID here changes, every caller must be recompiled, or it keeps the old number and
     * may load the wrong image or fail the lookup at runtime. Names run in alphabetical order and
     * values rise with them, for example 0x7f080007 here and then 0x7f080008.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    /**
     * After 0x7f08005c the next value jumps to 0x7f080089. The IDs are therefore not contiguous,
     * so never derive one drawable's ID by adding an offset to another; always reference the named
     * field.
     */
    public static final int abc_vector_test = 0x7f08005c;
    public static final int avd_hide_password = 0x7f080089;
    public static final int avd_show_password = 0x7f08008a;
    /**
     * base_img_error and base_img_no_network sit one apart (0x7f080090 and 0x7f080091) only
     * because of name order, not because of any pairing in the code, so treat each as an
     * independent value.
     */
    public static final int base_img_error = 0x7f080090;
    public static final int base_img_no_network = 0x7f080091;
    /**
     * The checkbox entries end at 0x7f0800d0 and the radio entries start at 0x7f0800d3, another
     * case where neighbouring names do not mean consecutive numbers.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800cd;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ce;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800cf;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d0;
    public static final int btn_radio_off_mtrl = 0x7f0800d3;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d4;
    public static final int btn_radio_on_mtrl = 0x7f0800d5;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d6;
    public static final int design_bottom_navigation_item_background = 0x7f0800ed;
    public static final int design_fab_background = 0x7f0800ee;
    public static final int design_ic_visibility = 0x7f0800ef;
    public static final int design_ic_visibility_off = 0x7f0800f0;
    public static final int design_password_eye = 0x7f0800f1;
    public static final int design_snackbar_background = 0x7f0800f2;
    /**
     * ic_arrow (0x7f0800ff) and ic_arrow_down_24dp (0x7f080100) cross a byte boundary in the low
     * bits. The entry part is a full 16-bit field, so this carry is expected, and IDs must be
     * compared as whole ints rather than by their last byte.
     */
    public static final int ic_arrow = 0x7f0800ff;
    public static final int ic_arrow_down_24dp = 0x7f080100;
    /**
     * The twelve ic_msg_ entries run without gaps from 0x7f08011b to 0x7f080126. Reference each
     * field directly rather than looping over that numeric range, because the run holds only
     * because of how these names happen to sort.
     */
    public static final int ic_msg_cancel_upload = 0x7f08011b;
    public static final int ic_msg_collect = 0x7f08011c;
    public static final int ic_msg_copy = 0x7f08011d;
    public static final int ic_msg_delete = 0x7f08011e;
    public static final int ic_msg_forward = 0x7f08011f;
    public static final int ic_msg_quote = 0x7f080120;
    public static final int ic_msg_resend = 0x7f080121;
    public static final int ic_msg_rollback = 0x7f080122;
    public static final int ic_msg_select = 0x7f080123;
    public static final int ic_msg_select_all = 0x7f080124;
    public static final int ic_msg_set_top = 0x7f080125;
    public static final int ic_msg_translate = 0x7f080126;
    public static final int ic_mtrl_checked_circle = 0x7f080127;
    public static final int ic_mtrl_chip_checked_black = 0x7f080128;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080129;
    public static final int ic_mtrl_chip_close_circle = 0x7f08012a;
    /**
     * The seven jsbridge_ entries are consecutive from 0x7f08018e to 0x7f080194. The following
     * entry, link, is 0x7f080198, so values between them name nothing in this class.
     */
    public static final int jsbridge_dialog_select_bg = 0x7f08018e;
    public static final int jsbridge_ic_back = 0x7f08018f;
    public static final int jsbridge_ic_back_new = 0x7f080190;
    public static final int jsbridge_ic_close = 0x7f080191;
    public static final int jsbridge_ic_phone = 0x7f080192;
    public static final int jsbridge_ic_share = 0x7f080193;
    public static final int jsbridge_shape_loading_bg = 0x7f080194;
    public static final int link = 0x7f080198;
    public static final int material_ic_calendar_black_24dp = 0x7f080199;
    public static final int material_ic_clear_black_24dp = 0x7f08019a;
    public static final int material_ic_edit_black_24dp = 0x7f08019b;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08019c;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08019d;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08019e;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08019f;
    public static final int mtrl_dialog_background = 0x7f0801ae;
    public static final int mtrl_dropdown_arrow = 0x7f0801af;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0801b0;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0801b1;
    public static final int mtrl_ic_cancel = 0x7f0801b2;
    public static final int mtrl_ic_error = 0x7f0801b3;
    public static final int mtrl_popupmenu_background = 0x7f0801b4;
    public static final int mtrl_popupmenu_background_dark = 0x7f0801b5;
    public static final int mtrl_tabs_default_indicator = 0x7f0801b6;
    /**
     * navigation_empty_icon is 0x7f0801b7 and the next entry is 0x7f0801b9, so 0x7f0801b8 has no
     * field here, and a lookup on it would not map to any of these names.
     */
    public static final int navigation_empty_icon = 0x7f0801b7;
    /**
     * The twelve notification-related entries from here on are consecutive, 0x7f0801b9 through
     * 0x7f0801c4. As with the other runs, this continuity is incidental and nothing in the class
     * relies on it.
     */
    public static final int notification_action_background = 0x7f0801b9;
    public static final int notification_bg = 0x7f0801ba;
    public static final int notification_bg_low = 0x7f0801bb;
    public static final int notification_bg_low_normal = 0x7f0801bc;
    public static final int notification_bg_low_pressed = 0x7f0801bd;
    public static final int notification_bg_normal = 0x7f0801be;
    public static final int notification_bg_normal_pressed = 0x7f0801bf;
    public static final int notification_icon_background = 0x7f0801c0;
    public static final int notification_template_icon_bg = 0x7f0801c1;
    public static final int notification_template_icon_low_bg = 0x7f0801c2;
    public static final int notification_tile_bg = 0x7f0801c3;
    public static final int notify_panel_notification_icon_bg = 0x7f0801c4;
    public static final int permission_shape_wait_background = 0x7f0801c6;
    public static final int preference_list_divider_material = 0x7f0801c8;
    /**
     * The name is used exactly as it stands. Its value, 0x7f0801ff, is followed by 0x7f08021d, a
     * jump of thirty entries within the same 0x7f08 prefix.
     */
    public static final int shape_color_4e4e4e_radius_6 = 0x7f0801ff;
    public static final int test_custom_background = 0x7f08021d;
    public static final int tooltip_frame_dark = 0x7f080222;
    public static final int tooltip_frame_light = 0x7f080223;
    /**
     * This is the highest value here. All fields fall between 0x7f080007 and 0x7f080238, but
     * because of the gaps a range test cannot tell whether an int is one of these drawables, since
     * many numbers inside that span match no field.
     */
    public static final int utils_toast_bg = 0x7f080238;

    /**
     * The private no-argument constructor blocks new R$drawable() from outside. Nothing inside the
     * class creates an instance either, so all access goes through the static fields.
     */
    private R$drawable() {
    }
}
