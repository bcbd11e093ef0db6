/*
 * Maps each string resource name to the int ID the Android resource table uses to find that
 * string, so code can refer to a string by a checked field instead of a raw number. The class
 * holds only constants and a private constructor, so nothing is computed at run time and nothing
 * changes after the class loads. Values rise in the same order as the names sort, with uppercase
 * before lowercase, and every value is distinct. As a result, a new or renamed entry changes where
 * later values fall rather than being added at the end.
 */
package com.app.base;

/**
 * Declared final with only static members, the class acts as a namespace: no subclass can add to
 * it, and callers reach each entry as a static field such as R$string.cancel.
 */
public final class R$string {
    /**
     * Each value packs three parts into one int, following the Android resource ID layout: the top
     * byte is the package, the next byte is the resource type, and the low 16 bits are the entry
     * index. Here 2131820544 is 0x7F110000, giving package 0x7F, type 0x11 and entry 0. Every
     * field in this class shares the 0x7F11 prefix, so a field's entry index is its value minus
     * 2131820544.
     */
    public static final int Base_Cancel = 2131820544;
    public static final int Base_Confirm = 2131820545;
    /**
     * Each field is static final with a constant initializer, so Java copies the number into any
     * class that reads it at compile time. A class compiled against an older list keeps the old
     * number, so every reader must be rebuilt together when these values change.
     */
    public static final int abc_action_bar_home_description = 2131820546;
    public static final int abc_action_bar_up_description = 2131820547;
    public static final int abc_action_menu_overflow_description = 2131820548;
    public static final int abc_action_mode_done = 2131820549;
    public static final int abc_activity_chooser_view_see_all = 2131820550;
    public static final int abc_activitychooserview_choose_application = 2131820551;
    public static final int abc_capital_off = 2131820552;
    public static final int abc_capital_on = 2131820553;
    public static final int abc_menu_alt_shortcut_label = 2131820554;
    public static final int abc_menu_ctrl_shortcut_label = 2131820555;
    public static final int abc_menu_delete_shortcut_label = 2131820556;
    public static final int abc_menu_enter_shortcut_label = 2131820557;
    public static final int abc_menu_function_shortcut_label = 2131820558;
    public static final int abc_menu_meta_shortcut_label = 2131820559;
    public static final int abc_menu_shift_shortcut_label = 2131820560;
    public static final int abc_menu_space_shortcut_label = 2131820561;
    public static final int abc_menu_sym_shortcut_label = 2131820562;
    public static final int abc_prepend_shortcut_label = 2131820563;
    public static final int abc_search_hint = 2131820564;
    public static final int abc_searchview_description_clear = 2131820565;
    public static final int abc_searchview_description_query = 2131820566;
    public static final int abc_searchview_description_search = 2131820567;
    public static final int abc_searchview_description_submit = 2131820568;
    public static final int abc_searchview_description_voice = 2131820569;
    public static final int abc_shareactionprovider_share_with = 2131820570;
    public static final int abc_shareactionprovider_share_with_application = 2131820571;
    public static final int abc_toolbar_collapse_description = 2131820572;
    /**
     * Entry index here is 2131820573 minus 2131820544, which is 29, and the indices up to this
     * point run from 0 without a gap.
     */
    public static final int adapter_click_load_more = 2131820573;
    public static final int adapter_load_completed = 2131820574;
    public static final int adapter_load_more_fail = 2131820575;
    public static final int adapter_no_more_message = 2131820576;
    public static final int add_comment_hit = 2131820577;
    /**
     * The value jumps from 2131820577 to 2131820579, so entry indices are not consecutive and a
     * field's value cannot be worked out from its position in this list.
     */
    public static final int album = 2131820579;
    public static final int album_name_all = 2131820580;
    public static final int alirtc_chart_flip = 2131820581;
    public static final int alirtc_chart_show_media_info = 2131820582;
    /**
     * No two fields share a value because the list strictly increases, so comparing two of these
     * IDs with == tells whether they name the same string entry.
     */
    public static final int app_name = 2131820583;
    public static final int appbar_scrolling_view_behavior = 2131820585;
    /**
     * base_error_load_fail_tips is entry 43, because 2131820587 minus 2131820544 gives 43, written
     * 0x7F11002B.
     */
    public static final int base_error_load_fail_tips = 2131820587;
    public static final int base_error_network_unavailable = 2131820588;
    public static final int base_error_no_data = 2131820589;
    public static final int base_error_no_network = 2131820590;
    public static final int base_error_retry_action_tips = 2131820591;
    public static final int base_error_server_error = 2131820592;
    /**
     * The step from 2131820592 to 2131820616 skips 23 values, the widest gap in the class. Here
     * entry 72 is 0x7F110048; a lookup needs only the listed ID, so gaps have no effect at run
     * time.
     */
    public static final int bottom_sheet_behavior = 2131820616;
    /**
     * From bottom_sheet_behavior at 2131820616 the values run without a gap up to
     * character_counter_pattern at 2131820661, which is 46 consecutive IDs.
     */
    public static final int boxing_album_images_fmt = 2131820617;
    public static final int boxing_app_name = 2131820618;
    public static final int boxing_camera_permission_deny = 2131820619;
    public static final int boxing_camera_unavailble = 2131820620;
    public static final int boxing_crop_error = 2131820621;
    public static final int boxing_default_album = 2131820622;
    public static final int boxing_default_album_name = 2131820623;
    public static final int boxing_fab_label_camera = 2131820624;
    public static final int boxing_finish = 2131820625;
    public static final int boxing_gif_too_big = 2131820626;
    public static final int boxing_handling = 2131820627;
    public static final int boxing_image_preview_ok_fmt = 2131820628;
    public static final int boxing_image_preview_title_fmt = 2131820629;
    public static final int boxing_image_select_ok_fmt = 2131820630;
    public static final int boxing_load_image_fail = 2131820631;
    public static final int boxing_max_image_over_fmt = 2131820632;
    public static final int boxing_nothing_found = 2131820633;
    public static final int boxing_ok = 2131820634;
    public static final int boxing_pick_multi_image = 2131820635;
    public static final int boxing_pick_single_image = 2131820636;
    public static final int boxing_pick_single_image_crop = 2131820637;
    public static final int boxing_pick_single_video = 2131820638;
    public static final int boxing_preview = 2131820639;
    public static final int boxing_start_pick = 2131820640;
    public static final int boxing_storage_deny = 2131820641;
    public static final int boxing_storage_permission_deny = 2131820642;
    public static final int boxing_too_many_picture_fmt = 2131820643;
    public static final int boxing_video_title = 2131820644;
    /**
     * brvah_load_complete is entry 101: 2131820645 minus 2131820544.
     */
    public static final int brvah_load_complete = 2131820645;
    public static final int brvah_load_end = 2131820646;
    public static final int brvah_load_failed = 2131820647;
    public static final int brvah_loading = 2131820648;
    public static final int button_apply = 2131820649;
    public static final int button_apply_default = 2131820650;
    public static final int button_back = 2131820651;
    public static final int button_ok = 2131820652;
    public static final int button_original = 2131820653;
    public static final int button_preview = 2131820654;
    public static final int button_sure = 2131820655;
    public static final int button_sure_default = 2131820656;
    public static final int camera = 2131820657;
    public static final int cancel = 2131820658;
    public static final int character_counter_content_description = 2131820659;
    public static final int character_counter_overflowed_content_description = 2131820660;
    public static final int character_counter_pattern = 2131820661;
    /**
     * A compile-time constant can appear as a case label in a switch over resource IDs, and the
     * compiled case then holds the literal 2131820665 rather than a reference to this field.
     */
    public static final int chip_text = 2131820665;
    /**
     * chip_text at 2131820665 sits between two gaps of three values each: 2131820662 to 2131820664
     * before it, and 2131820666 to 2131820668 before this field at 2131820669.
     */
    public static final int clear_text_end_icon_content_description = 2131820669;
    public static final int collect = 2131820670;
    /**
     * confirm (2131820671) and Base_Confirm (2131820545) are separate entries with separate IDs,
     * so names that differ only in case or prefix still get different values.
     */
    public static final int confirm = 2131820671;
    public static final int copy = 2131820672;
    public static final int delete = 2131820673;
    public static final int dialog_loading = 2131820674;
    public static final int email_wrong_format = 2131820675;
    public static final int empty_text = 2131820676;
    public static final int enter_the_password_twice_inconsistent = 2131820677;
    public static final int error_api_code_mask_tips = 2131820678;
    public static final int error_file_type = 2131820679;
    public static final int error_icon_content_description = 2131820680;
    public static final int error_net_error = 2131820681;
    public static final int error_net_timeout_error = 2131820682;
    public static final int error_no_video_activity = 2131820683;
    public static final int error_over_count = 2131820684;
    public static final int error_over_count_default = 2131820685;
    public static final int error_over_original_count = 2131820686;
    public static final int error_over_original_size = 2131820687;
    public static final int error_over_quality = 2131820688;
    public static final int error_request_error = 2131820689;
    public static final int error_service_data_error = 2131820690;
    public static final int error_service_error = 2131820691;
    public static final int error_type_conflict = 2131820692;
    public static final int error_under_quality = 2131820693;
    public static final int error_unknow = 2131820694;
    public static final int expand_button_title = 2131820695;
    public static final int exposed_dropdown_menu_content_description = 2131820696;
    public static final int fab_transformation_scrim_behavior = 2131820697;
    public static final int fab_transformation_sheet_behavior = 2131820698;
    public static final int forward = 2131820699;
    public static final int hello_world = 2131820700;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820701;
    public static final int icon_content_description = 2131820702;
    public static final int item_view_role_description = 2131820703;
    public static final int just = 2131820704;
    public static final int light_style = 2131820705;
    /**
     * material_slider_range_end is entry 170, written 0x7F1100AA. No field here uses any of the
     * eight values from 2131820706 to 2131820713.
     */
    public static final int material_slider_range_end = 2131820714;
    public static final int material_slider_range_start = 2131820715;
    public static final int medium_style = 2131820716;
    public static final int mobile_phone_number_wrong = 2131820717;
    public static final int mtrl_badge_numberless_content_description = 2131820718;
    public static final int mtrl_chip_close_icon_content_description = 2131820719;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820720;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820721;
    /**
     * The mtrl_picker_ fields run from 2131820722 to 2131820752, which is 31 fields on consecutive
     * IDs, so in this stretch the index rises by one per line.
     */
    public static final int mtrl_picker_a11y_next_month = 2131820722;
    public static final int mtrl_picker_a11y_prev_month = 2131820723;
    public static final int mtrl_picker_announce_current_selection = 2131820724;
    public static final int mtrl_picker_cancel = 2131820725;
    public static final int mtrl_picker_confirm = 2131820726;
    public static final int mtrl_picker_date_header_selected = 2131820727;
    public static final int mtrl_picker_date_header_title = 2131820728;
    public static final int mtrl_picker_date_header_unselected = 2131820729;
    public static final int mtrl_picker_day_of_week_column_header = 2131820730;
    public static final int mtrl_picker_invalid_format = 2131820731;
    public static final int mtrl_picker_invalid_format_example = 2131820732;
    public static final int mtrl_picker_invalid_format_use = 2131820733;
    public static final int mtrl_picker_invalid_range = 2131820734;
    public static final int mtrl_picker_navigate_to_year_description = 2131820735;
    public static final int mtrl_picker_out_of_range = 2131820736;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820737;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820738;
    public static final int mtrl_picker_range_header_selected = 2131820739;
    public static final int mtrl_picker_range_header_title = 2131820740;
    public static final int mtrl_picker_range_header_unselected = 2131820741;
    public static final int mtrl_picker_save = 2131820742;
    public static final int mtrl_picker_text_input_date_hint = 2131820743;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820744;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820745;
    public static final int mtrl_picker_text_input_day_abbr = 2131820746;
    public static final int mtrl_picker_text_input_month_abbr = 2131820747;
    public static final int mtrl_picker_text_input_year_abbr = 2131820748;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820749;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820750;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820751;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820752;
    /**
     * not_set is entry 210 (2131820754 minus 2131820544), and no field uses 2131820753, which
     * falls between it and the field above.
     */
    public static final int not_set = 2131820754;
    public static final int page_error_no_network = 2131820755;
    public static final int page_error_retry_action_tips = 2131820756;
    public static final int password_toggle_content_description = 2131820757;
    public static final int password_too_wrong_format_tips = 2131820758;
    public static final int path_password_eye = 2131820759;
    public static final int path_password_eye_mask_strike_through = 2131820760;
    public static final int path_password_eye_mask_visible = 2131820761;
    public static final int path_password_strike_through = 2131820762;
    /**
     * The permission_name_ fields run from 2131820763 to 2131820773: eleven IDs in a row for the
     * eleven names.
     */
    public static final int permission_name_activity_recognition = 2131820763;
    public static final int permission_name_calendar = 2131820764;
    public static final int permission_name_call_log = 2131820765;
    public static final int permission_name_camera = 2131820766;
    public static final int permission_name_contacts = 2131820767;
    public static final int permission_name_location = 2131820768;
    public static final int permission_name_microphone = 2131820769;
    public static final int permission_name_phone = 2131820770;
    public static final int permission_name_sensors = 2131820771;
    public static final int permission_name_sms = 2131820772;
    public static final int permission_name_storage = 2131820773;
    public static final int permission_requesting = 2131820774;
    public static final int photo_grid_capture = 2131820775;
    public static final int please_enter_confirm_password = 2131820776;
    public static final int please_enter_email = 2131820777;
    public static final int please_enter_image_validate_code = 2131820778;
    public static final int please_enter_legitimate_name = 2131820779;
    public static final int please_enter_legitimate_paperwork_code = 2131820780;
    public static final int please_enter_mobile_phone_number = 2131820781;
    public static final int please_enter_name = 2131820782;
    public static final int please_enter_paperwork_code = 2131820783;
    public static final int please_enter_password = 2131820784;
    public static final int please_enter_validate_code = 2131820785;
    public static final int please_select = 2131820786;
    public static final int preference_copied = 2131820787;
    /**
     * Ordering is plain character order, so the qmui_ names sort before quote because 'm' comes
     * before 'o', giving 2131820788 and 2131820789 ahead of 2131820790.
     */
    public static final int qmui_cancel = 2131820788;
    public static final int qmui_tool_fixellipsize = 2131820789;
    public static final int quote = 2131820790;
    public static final int regular_style = 2131820791;
    public static final int rollback = 2131820792;
    public static final int search_menu_title = 2131820793;
    public static final int select = 2131820794;
    public static final int select_all = 2131820795;
    /**
     * The srl_ fields fill 2131820796 through 2131820812 without a gap, seventeen consecutive
     * entries ending at srl_header_update.
     */
    public static final int srl_component_falsify = 2131820796;
    public static final int srl_content_empty = 2131820797;
    public static final int srl_footer_failed = 2131820798;
    public static final int srl_footer_finish = 2131820799;
    public static final int srl_footer_loading = 2131820800;
    public static final int srl_footer_nothing = 2131820801;
    public static final int srl_footer_pulling = 2131820802;
    public static final int srl_footer_refreshing = 2131820803;
    public static final int srl_footer_release = 2131820804;
    public static final int srl_header_failed = 2131820805;
    public static final int srl_header_finish = 2131820806;
    public static final int srl_header_loading = 2131820807;
    public static final int srl_header_pulling = 2131820808;
    public static final int srl_header_refreshing = 2131820809;
    public static final int srl_header_release = 2131820810;
    public static final int srl_header_secondary = 2131820811;
    public static final int srl_header_update = 2131820812;
    public static final int status_bar_notification_info_overflow = 2131820813;
    public static final int summary_collapsed_preference_list = 2131820814;
    public static final int sure = 2131820815;
    /**
     * transition_photo at 2131820820 follows sure at 2131820815, so no field here uses 2131820816
     * through 2131820819.
     */
    public static final int transition_photo = 2131820820;
    public static final int ucrop_crop = 2131820821;
    public static final int ucrop_error_input_data_is_absent = 2131820822;
    public static final int ucrop_label_edit_photo = 2131820823;
    public static final int ucrop_label_original = 2131820824;
    public static final int ucrop_menu_crop = 2131820825;
    public static final int ucrop_mutate_exception_hint = 2131820826;
    public static final int ucrop_rotate = 2131820827;
    public static final int ucrop_scale = 2131820828;
    /**
     * Digits sort before letters, which is why v7_preference_off (2131820829) and v7_preference_on
     * (2131820830) come before validate_code_length_error (2131820831).
     */
    public static final int v7_preference_off = 2131820829;
    public static final int v7_preference_on = 2131820830;
    public static final int validate_code_length_error = 2131820831;
    public static final int x_hours_ago_mask = 2131820832;
    /**
     * The last and highest value, 2131820833, is 0x7F110121, or entry 289. That means the 245
     * fields span 290 index values, and the other 45 fall in the gaps between fields.
     */
    public static final int x_minutes_ago_mask = 2131820833;

    /**
     * Because the constructor is private, code outside this class cannot create an instance with
     * new, so the fields are only read statically; there is no instance state for a constructor to
     * set.
     */
    private R$string() {
    }
}
