/*
 * Holds a fixed table of named int constants, one per drawable entry, which other code reads by
 * field name. Nothing here computes or changes a value at run time except one static block. Most
 * fields are compile-time constants, so the Java compiler copies their values into every class
 * that reads them. The three base_ui_icon_* fields are blank finals set in the static initializer,
 * so readers fetch them from this class at run time. The class has no instances and no methods.
 * The only ordering rule is that class initialization runs the static block before any of those
 * three fields is first read, and the JVM guarantees this.
 */
package com.android.sdk.ui;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated and
 * serves purely as a namespace for the constants. Changing the value of an inlined field here does
 * not reach callers that were already compiled until they are recompiled too.
 */
public final class R$drawable {
    /**
     * Values rise with the alphabetical order of the names, starting at 2131230727 here, and every
     * value in this class is distinct, so a value maps back to exactly one name. The values are
     * not consecutive, so code must not derive one entry from another by adding an offset.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * Paired suffixes such as _000 and _015 are separate entries with separate values (2131230732
     * and 2131230733). They share nothing beyond their name prefix, so each must be referenced on
     * its own.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * The step from 2131230812 on the line above to 2131230857 here skips 44 values. This is one
     * example of the gaps noted earlier, and no field in this class uses the skipped numbers.
     */
    public static final int avd_hide_password = 2131230857;
    public static final int avd_show_password = 2131230858;
    /**
     * The jump from 2131230858 to 2131230925 is where the three base_ui_icon_* values, 2131230866
     * to 2131230868, fit in the numeric order, even though those fields are declared much further
     * down.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230925;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230926;
    public static final int btn_checkbox_unchecked_mtrl = 2131230927;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230928;
    /**
     * The sequence skips 2131230929 and 2131230930 between the last checkbox entry and this one,
     * so neighbouring names do not imply neighbouring values.
     */
    public static final int btn_radio_off_mtrl = 2131230931;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230932;
    public static final int btn_radio_on_mtrl = 2131230933;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230934;
    public static final int design_bottom_navigation_item_background = 2131230957;
    public static final int design_fab_background = 2131230958;
    public static final int design_ic_visibility = 2131230959;
    public static final int design_ic_visibility_off = 2131230960;
    public static final int design_password_eye = 2131230961;
    public static final int design_snackbar_background = 2131230962;
    public static final int ic_mtrl_checked_circle = 2131231015;
    public static final int ic_mtrl_chip_checked_black = 2131231016;
    public static final int ic_mtrl_chip_checked_circle = 2131231017;
    public static final int ic_mtrl_chip_close_circle = 2131231018;
    /**
     * The values jump from 2131231018 to 2131231125 here, another gap in the ascending run. The
     * order still follows the names alphabetically.
     */
    public static final int ksw_md_thumb = 2131231125;
    public static final int material_ic_calendar_black_24dp = 2131231129;
    public static final int material_ic_clear_black_24dp = 2131231130;
    public static final int material_ic_edit_black_24dp = 2131231131;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231132;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231133;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231134;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231135;
    public static final int mtrl_dialog_background = 2131231150;
    public static final int mtrl_dropdown_arrow = 2131231151;
    public static final int mtrl_ic_arrow_drop_down = 2131231152;
    public static final int mtrl_ic_arrow_drop_up = 2131231153;
    public static final int mtrl_ic_cancel = 2131231154;
    public static final int mtrl_ic_error = 2131231155;
    public static final int mtrl_popupmenu_background = 2131231156;
    public static final int mtrl_popupmenu_background_dark = 2131231157;
    public static final int mtrl_tabs_default_indicator = 2131231158;
    public static final int navigation_empty_icon = 2131231159;
    public static final int notification_action_background = 2131231161;
    public static final int notification_bg = 2131231162;
    public static final int notification_bg_low = 2131231163;
    public static final int notification_bg_low_normal = 2131231164;
    public static final int notification_bg_low_pressed = 2131231165;
    public static final int notification_bg_normal = 2131231166;
    public static final int notification_bg_normal_pressed = 2131231167;
    public static final int notification_icon_background = 2131231168;
    public static final int notification_template_icon_bg = 2131231169;
    public static final int notification_template_icon_low_bg = 2131231170;
    public static final int notification_tile_bg = 2131231171;
    public static final int notify_panel_notification_icon_bg = 2131231172;
    /**
     * Like the others, these entries are plain constants that callers reference individually;
     * grouping by prefix is only a naming pattern, with no array or lookup tying them together.
     */
    public static final int qmui_divider = 2131231179;
    public static final int qmui_divider_bottom_bitmap = 2131231180;
    public static final int qmui_divider_top_bitmap = 2131231181;
    public static final int qmui_icon_checkbox_checked = 2131231182;
    public static final int qmui_icon_checkbox_normal = 2131231183;
    public static final int qmui_icon_checkmark = 2131231184;
    public static final int qmui_icon_chevron = 2131231185;
    public static final int qmui_icon_notify_done = 2131231186;
    public static final int qmui_icon_notify_error = 2131231187;
    public static final int qmui_icon_notify_info = 2131231188;
    public static final int qmui_icon_popup_close = 2131231189;
    public static final int qmui_icon_popup_close_with_bg = 2131231190;
    public static final int qmui_icon_pull_down = 2131231191;
    public static final int qmui_icon_quick_action_more_arrow_left = 2131231192;
    public static final int qmui_icon_quick_action_more_arrow_right = 2131231193;
    public static final int qmui_icon_scroll_bar = 2131231194;
    public static final int qmui_icon_switch_checked = 2131231195;
    public static final int qmui_icon_switch_normal = 2131231196;
    public static final int qmui_icon_tip_new = 2131231197;
    public static final int qmui_icon_topbar_back = 2131231198;
    public static final int qmui_popup_arrow_down = 2131231199;
    public static final int qmui_popup_bg = 2131231200;
    public static final int qmui_s_checkbox = 2131231201;
    public static final int qmui_s_icon_switch = 2131231202;
    public static final int qmui_s_list_item_bg_1 = 2131231203;
    public static final int qmui_s_list_item_bg_2 = 2131231204;
    public static final int qmui_s_switch_thumb = 2131231205;
    public static final int qmui_s_switch_track = 2131231206;
    public static final int qmui_switch_thumb = 2131231207;
    public static final int qmui_switch_thumb_checked = 2131231208;
    public static final int qmui_switch_track = 2131231209;
    public static final int qmui_switch_track_checked = 2131231210;
    public static final int qmui_tips_point = 2131231211;
    public static final int test_custom_background = 2131231261;
    public static final int tooltip_frame_dark = 2131231266;
    public static final int tooltip_frame_light = 2131231267;
    /**
     * A blank final with no initializer here, so it is not a constant expression. A reader fetches
     * it at run time, which first triggers class initialization. Unlike the inlined fields around
     * it, it cannot serve as a switch case label. Its value, 2131230866, is assigned in the static
     * block below.
     */
    public static final int base_ui_icon_clear;
    /**
     * Also a blank final, set to 2131230867 in the static block. The same run-time read and
     * switch-label limits apply.
     */
    public static final int base_ui_icon_password_close;
    /**
     * Also a blank final, set to 2131230868 in the static block, the highest of the three values.
     */
    public static final int base_ui_icon_password_open;
    /**
     * Resumes the ascending order after tooltip_frame_light at 2131231267, starting at 2131231289.
     * The double underscore is part of the field name as declared and must be spelled that way by
     * callers.
     */
    public static final int vpi__tab_indicator = 2131231289;
    public static final int vpi__tab_selected_focused_holo = 2131231290;
    public static final int vpi__tab_selected_holo = 2131231291;
    public static final int vpi__tab_selected_pressed_holo = 2131231292;
    public static final int vpi__tab_unselected_focused_holo = 2131231293;
    public static final int vpi__tab_unselected_holo = 2131231294;
    public static final int vpi__tab_unselected_pressed_holo = 2131231295;

    /**
     * Private, so no instance can ever be created; together with the final class, the fields can
     * only be used through static access.
     */
    private R$drawable() {
    }

    static {
        // Java requires every blank final static field to be assigned exactly once before the
        // static initializer completes, or compilation fails, and these three assignments meet
        // that rule. Their order here (open, close, clear) does not matter, because none of them
        // reads another.
        base_ui_icon_password_open = 2131230868;
        // The value 2131230867 sits between open above (2131230868) and clear below (2131230866).
        // This keeps the three values in the same ascending order as their names sort: clear,
        // close, open.
        base_ui_icon_password_close = 2131230867;
        // Last of the three assignments. Once the static block finishes, all three blank finals
        // hold fixed values for the rest of the run, just like the compile-time constants above.
        base_ui_icon_clear = 2131230866;
    }
}
