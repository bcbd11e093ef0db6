/*
 * Maps string resource names to the int ids that Android lookups such as Context.getString take,
 * so callers name a string without writing its number. Every member is a public static final int
 * set from a literal, which makes it a compile-time constant, and nothing here runs when a string
 * is looked up. All ids share the 0x7f11 high half and rise with the names in ASCII sort order.
 * The private constructor keeps the holder from being instantiated.
 */
package cn.garbevel.bxtapp.bindPhone;

/**
 * Final, with only static constants and a private constructor, so it acts purely as a namespace
 * and no instance or subclass can exist. Code that reads one of these fields stores the literal
 * value in its own class, so a changed value here only reaches callers that are recompiled.
 */
public final class R$string {

    /**
     * Base_Cancel holds 0x7f110000, which is 2131820544 in decimal: 0x7f000000 is 127 × 16777216 =
     * 2130706432, and 0x110000 is 17 × 65536 = 1114112. It has the lowest id because uppercase B
     * (0x42) sorts before every lowercase letter, which puts both Base_ names ahead of abc_.
     */
    public static final int Base_Cancel = 0x7f110000;

    /**
     * Base_Confirm is a separate entry from confirm, mtrl_picker_confirm and sure, each with its
     * own id, so swapping one name for another selects a different string.
     */
    public static final int Base_Confirm = 0x7f110001;

    /**
     * From here the low 16 bits rise by one per name in sorted order, so
     * abc_action_bar_home_description at 0x0002 follows Base_Confirm at 0x0001 directly; the abc_
     * run ends at 0x7f11001C.
     */
    public static final int abc_action_bar_home_description = 0x7f110002;

    public static final int abc_action_bar_up_description = 0x7f110003;

    public static final int abc_action_menu_overflow_description = 0x7f110004;

    public static final int abc_action_mode_done = 0x7f110005;

    public static final int abc_activity_chooser_view_see_all = 0x7f110006;

    public static final int abc_activitychooserview_choose_application = 0x7f110007;

    public static final int abc_capital_off = 0x7f110008;

    public static final int abc_capital_on = 0x7f110009;

    /**
     * Every value lies between 0x7f110000 and 0x7f110121, below 0x80000000, so all are positive
     * ints that compare in the same order as their hex forms; 0x7f11000A is 2131820544 + 10 =
     * 2131820554.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f11000A;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000B;

    public static final int abc_menu_delete_shortcut_label = 0x7f11000C;

    public static final int abc_menu_enter_shortcut_label = 0x7f11000D;

    public static final int abc_menu_function_shortcut_label = 0x7f11000E;

    public static final int abc_menu_meta_shortcut_label = 0x7f11000F;

    public static final int abc_menu_shift_shortcut_label = 0x7f110010;

    public static final int abc_menu_space_shortcut_label = 0x7f110011;

    public static final int abc_menu_sym_shortcut_label = 0x7f110012;

    public static final int abc_prepend_shortcut_label = 0x7f110013;

    public static final int abc_search_hint = 0x7f110014;

    public static final int abc_searchview_description_clear = 0x7f110015;

    public static final int abc_searchview_description_query = 0x7f110016;

    public static final int abc_searchview_description_search = 0x7f110017;

    public static final int abc_searchview_description_submit = 0x7f110018;

    public static final int abc_searchview_description_voice = 0x7f110019;

    public static final int abc_shareactionprovider_share_with = 0x7f11001A;

    public static final int abc_shareactionprovider_share_with_application = 0x7f11001B;

    public static final int abc_toolbar_collapse_description = 0x7f11001C;

    /**
     * adapter_click_load_more at 0x7f11001D continues straight on from the abc_ run, so
     * neighbouring prefixes share one numbering sequence rather than each starting its own block.
     */
    public static final int adapter_click_load_more = 0x7f11001D;

    public static final int adapter_load_completed = 0x7f11001E;

    public static final int adapter_load_more_fail = 0x7f11001F;

    public static final int adapter_no_more_message = 0x7f110020;

    /**
     * add_comment_hit is 0x7f110021 but the next name, album, is 0x7f110023, and no name here
     * holds 0x7f110022, so an id can't be found by adding one to a neighbour.
     */
    public static final int add_comment_hit = 0x7f110021;

    public static final int album = 0x7f110023;

    public static final int album_name_all = 0x7f110024;

    public static final int alirtc_chart_flip = 0x7f110025;

    public static final int alirtc_chart_show_media_info = 0x7f110026;

    /**
     * app_name is 0x7f110027 and appbar_scrolling_view_behavior is 0x7f110029, another step of
     * two; app_name sorts first because '_' (0x5F) comes before 'b'.
     */
    public static final int app_name = 0x7f110027;

    public static final int appbar_scrolling_view_behavior = 0x7f110029;

    public static final int authsdk_app_name = 0x7f11002A;

    public static final int base_error_load_fail_tips = 0x7f11002B;

    public static final int base_error_network_unavailable = 0x7f11002C;

    public static final int base_error_no_data = 0x7f11002D;

    public static final int base_error_no_network = 0x7f11002E;

    public static final int base_error_retry_action_tips = 0x7f11002F;

    public static final int base_error_server_error = 0x7f110030;

    /**
     * The bind_ constants run from 0x7f110031 to bind_phone_skip at 0x7f110047 with no gap.
     */
    public static final int bind_change_phone_input_original_number_title = 0x7f110031;

    public static final int bind_change_phone_original_number_title = 0x7f110032;

    public static final int bind_manual_phone_hint_phone_title = 0x7f110033;

    public static final int bind_manual_phone_hint_phone_verification_title = 0x7f110034;

    public static final int bind_manual_phone_region_title = 0x7f110035;

    public static final int bind_manual_phone_sub_title = 0x7f110036;

    public static final int bind_manual_phone_upper_limit_title = 0x7f110037;

    public static final int bind_manual_phone_verification_code_title = 0x7f110038;

    public static final int bind_onekey_phone_agreement = 0x7f110039;

    public static final int bind_onekey_phone_and = 0x7f11003A;

    public static final int bind_onekey_phone_as = 0x7f11003B;

    public static final int bind_onekey_phone_authentication = 0x7f11003C;

    public static final int bind_onekey_phone_commit = 0x7f11003D;

    public static final int bind_onekey_phone_other = 0x7f11003E;

    public static final int bind_onekey_phone_privacy = 0x7f11003F;

    public static final int bind_onekey_phone_sub = 0x7f110040;

    public static final int bind_onekey_phone_user = 0x7f110041;

    /**
     * bind_phone_bind_onekey_phone_commit (0x7f110042) and bind_onekey_phone_commit (0x7f11003D)
     * are distinct ids, and neither aliases the other, so code must use the exact name it means.
     */
    public static final int bind_phone_bind_onekey_phone_commit = 0x7f110042;

    public static final int bind_phone_bind_onekey_phone_sub = 0x7f110043;

    public static final int bind_phone_bind_success = 0x7f110044;

    public static final int bind_phone_old_num_same_with_new_num = 0x7f110045;

    public static final int bind_phone_send_success = 0x7f110046;

    public static final int bind_phone_skip = 0x7f110047;

    public static final int bottom_sheet_behavior = 0x7f110048;

    /**
     * bottom_sheet_behavior at 0x7f110048 sits just before the boxing_ group because 't' sorts
     * before 'x'; the boxing_ names then take 0x7f110049 through 0x7f110064.
     */
    public static final int boxing_album_images_fmt = 0x7f110049;

    public static final int boxing_app_name = 0x7f11004A;

    public static final int boxing_camera_permission_deny = 0x7f11004B;

    public static final int boxing_camera_unavailble = 0x7f11004C;

    public static final int boxing_crop_error = 0x7f11004D;

    public static final int boxing_default_album = 0x7f11004E;

    public static final int boxing_default_album_name = 0x7f11004F;

    public static final int boxing_fab_label_camera = 0x7f110050;

    public static final int boxing_finish = 0x7f110051;

    public static final int boxing_gif_too_big = 0x7f110052;

    public static final int boxing_handling = 0x7f110053;

    public static final int boxing_image_preview_ok_fmt = 0x7f110054;

    public static final int boxing_image_preview_title_fmt = 0x7f110055;

    public static final int boxing_image_select_ok_fmt = 0x7f110056;

    public static final int boxing_load_image_fail = 0x7f110057;

    public static final int boxing_max_image_over_fmt = 0x7f110058;

    public static final int boxing_nothing_found = 0x7f110059;

    public static final int boxing_ok = 0x7f11005A;

    public static final int boxing_pick_multi_image = 0x7f11005B;

    public static final int boxing_pick_single_image = 0x7f11005C;

    public static final int boxing_pick_single_image_crop = 0x7f11005D;

    public static final int boxing_pick_single_video = 0x7f11005E;

    public static final int boxing_preview = 0x7f11005F;

    public static final int boxing_start_pick = 0x7f110060;

    public static final int boxing_storage_deny = 0x7f110061;

    public static final int boxing_storage_permission_deny = 0x7f110062;

    public static final int boxing_too_many_picture_fmt = 0x7f110063;

    public static final int boxing_video_title = 0x7f110064;

    public static final int brvah_load_complete = 0x7f110065;

    public static final int brvah_load_end = 0x7f110066;

    public static final int brvah_load_failed = 0x7f110067;

    public static final int brvah_loading = 0x7f110068;

    /**
     * Each button_ name ending in _default has its own id, one above its base name, e.g.
     * button_sure 0x7f11006F and button_sure_default 0x7f110070.
     */
    public static final int button_apply = 0x7f110069;

    public static final int button_apply_default = 0x7f11006A;

    public static final int button_back = 0x7f11006B;

    public static final int button_ok = 0x7f11006C;

    public static final int button_original = 0x7f11006D;

    public static final int button_preview = 0x7f11006E;

    public static final int button_sure = 0x7f11006F;

    public static final int button_sure_default = 0x7f110070;

    public static final int camera = 0x7f110071;

    /**
     * cancel (0x7f110072) differs from Base_Cancel (0x7f110000), qmui_cancel and
     * mtrl_picker_cancel; Java names are case-sensitive, so cancel and Base_Cancel never clash.
     */
    public static final int cancel = 0x7f110072;

    public static final int character_counter_content_description = 0x7f110073;

    public static final int character_counter_overflowed_content_description = 0x7f110074;

    public static final int character_counter_pattern = 0x7f110075;

    public static final int china_mobile_authentication = 0x7f110076;

    public static final int china_telecom_authentication = 0x7f110077;

    public static final int china_unicom_authentication = 0x7f110078;

    /**
     * chip_text is 0x7f110079 and the next name is at 0x7f11007D, so no constant here holds
     * 0x7f11007A to 0x7f11007C.
     */
    public static final int chip_text = 0x7f110079;

    public static final int clear_text_end_icon_content_description = 0x7f11007D;

    public static final int collect = 0x7f11007E;

    public static final int confirm = 0x7f11007F;

    public static final int copy = 0x7f110080;

    public static final int delete = 0x7f110081;

    public static final int dialog_loading = 0x7f110082;

    public static final int email_wrong_format = 0x7f110083;

    public static final int empty_text = 0x7f110084;

    public static final int enter_the_password_twice_inconsistent = 0x7f110085;

    /**
     * The error_ names span 0x7f110086 to 0x7f110096 in one unbroken run.
     */
    public static final int error_api_code_mask_tips = 0x7f110086;

    public static final int error_file_type = 0x7f110087;

    public static final int error_icon_content_description = 0x7f110088;

    public static final int error_net_error = 0x7f110089;

    public static final int error_net_timeout_error = 0x7f11008A;

    public static final int error_no_video_activity = 0x7f11008B;

    public static final int error_over_count = 0x7f11008C;

    public static final int error_over_count_default = 0x7f11008D;

    public static final int error_over_original_count = 0x7f11008E;

    public static final int error_over_original_size = 0x7f11008F;

    public static final int error_over_quality = 0x7f110090;

    public static final int error_request_error = 0x7f110091;

    public static final int error_service_data_error = 0x7f110092;

    public static final int error_service_error = 0x7f110093;

    public static final int error_type_conflict = 0x7f110094;

    public static final int error_under_quality = 0x7f110095;

    public static final int error_unknow = 0x7f110096;

    public static final int expand_button_title = 0x7f110097;

    public static final int exposed_dropdown_menu_content_description = 0x7f110098;

    public static final int fab_transformation_scrim_behavior = 0x7f110099;

    public static final int fab_transformation_sheet_behavior = 0x7f11009A;

    public static final int forward = 0x7f11009B;

    public static final int hello_world = 0x7f11009C;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f11009D;

    public static final int icon_content_description = 0x7f11009E;

    public static final int item_view_role_description = 0x7f11009F;

    public static final int just = 0x7f1100A0;

    /**
     * light_style is 0x7f1100A1 and material_slider_range_end jumps to 0x7f1100AA, so no name here
     * holds 0x7f1100A2 to 0x7f1100A9.
     */
    public static final int light_style = 0x7f1100A1;

    public static final int material_slider_range_end = 0x7f1100AA;

    public static final int material_slider_range_start = 0x7f1100AB;

    public static final int medium_style = 0x7f1100AC;

    public static final int mobile_phone_number_wrong = 0x7f1100AD;

    public static final int mtrl_badge_numberless_content_description = 0x7f1100AE;

    public static final int mtrl_chip_close_icon_content_description = 0x7f1100AF;

    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1100B0;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100B1;

    /**
     * The mtrl_picker_ prefix covers 31 consecutive ids, from 0x7f1100B2 to 0x7f1100D0.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f1100B2;

    public static final int mtrl_picker_a11y_prev_month = 0x7f1100B3;

    public static final int mtrl_picker_announce_current_selection = 0x7f1100B4;

    public static final int mtrl_picker_cancel = 0x7f1100B5;

    public static final int mtrl_picker_confirm = 0x7f1100B6;

    public static final int mtrl_picker_date_header_selected = 0x7f1100B7;

    public static final int mtrl_picker_date_header_title = 0x7f1100B8;

    public static final int mtrl_picker_date_header_unselected = 0x7f1100B9;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f1100BA;

    public static final int mtrl_picker_invalid_format = 0x7f1100BB;

    public static final int mtrl_picker_invalid_format_example = 0x7f1100BC;

    public static final int mtrl_picker_invalid_format_use = 0x7f1100BD;

    public static final int mtrl_picker_invalid_range = 0x7f1100BE;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f1100BF;

    public static final int mtrl_picker_out_of_range = 0x7f1100C0;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100C1;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100C2;

    public static final int mtrl_picker_range_header_selected = 0x7f1100C3;

    public static final int mtrl_picker_range_header_title = 0x7f1100C4;

    public static final int mtrl_picker_range_header_unselected = 0x7f1100C5;

    public static final int mtrl_picker_save = 0x7f1100C6;

    public static final int mtrl_picker_text_input_date_hint = 0x7f1100C7;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100C8;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100C9;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f1100CA;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f1100CB;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f1100CC;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100CD;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100CE;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100CF;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100D0;

    /**
     * not_set is 0x7f1100D2, two above the last mtrl_picker_ id, and no name here holds
     * 0x7f1100D1.
     */
    public static final int not_set = 0x7f1100D2;

    public static final int page_error_no_network = 0x7f1100D3;

    public static final int page_error_retry_action_tips = 0x7f1100D4;

    public static final int password_toggle_content_description = 0x7f1100D5;

    public static final int password_too_wrong_format_tips = 0x7f1100D6;

    public static final int path_password_eye = 0x7f1100D7;

    public static final int path_password_eye_mask_strike_through = 0x7f1100D8;

    public static final int path_password_eye_mask_visible = 0x7f1100D9;

    public static final int path_password_strike_through = 0x7f1100DA;

    /**
     * Eleven permission_name_ constants, 0x7f1100DB through 0x7f1100E5, are followed directly by
     * permission_requesting at 0x7f1100E6.
     */
    public static final int permission_name_activity_recognition = 0x7f1100DB;

    public static final int permission_name_calendar = 0x7f1100DC;

    public static final int permission_name_call_log = 0x7f1100DD;

    public static final int permission_name_camera = 0x7f1100DE;

    public static final int permission_name_contacts = 0x7f1100DF;

    public static final int permission_name_location = 0x7f1100E0;

    public static final int permission_name_microphone = 0x7f1100E1;

    public static final int permission_name_phone = 0x7f1100E2;

    public static final int permission_name_sensors = 0x7f1100E3;

    public static final int permission_name_sms = 0x7f1100E4;

    public static final int permission_name_storage = 0x7f1100E5;

    public static final int permission_requesting = 0x7f1100E6;

    public static final int photo_grid_capture = 0x7f1100E7;

    /**
     * please_enter_ names run from 0x7f1100E8 to 0x7f1100F1, and please_select follows at
     * 0x7f1100F2 because 'e' sorts before 's'.
     */
    public static final int please_enter_confirm_password = 0x7f1100E8;

    public static final int please_enter_email = 0x7f1100E9;

    public static final int please_enter_image_validate_code = 0x7f1100EA;

    public static final int please_enter_legitimate_name = 0x7f1100EB;

    public static final int please_enter_legitimate_paperwork_code = 0x7f1100EC;

    public static final int please_enter_mobile_phone_number = 0x7f1100ED;

    public static final int please_enter_name = 0x7f1100EE;

    public static final int please_enter_paperwork_code = 0x7f1100EF;

    public static final int please_enter_password = 0x7f1100F0;

    public static final int please_enter_validate_code = 0x7f1100F1;

    public static final int please_select = 0x7f1100F2;

    public static final int preference_copied = 0x7f1100F3;

    public static final int qmui_cancel = 0x7f1100F4;

    public static final int qmui_tool_fixellipsize = 0x7f1100F5;

    public static final int quote = 0x7f1100F6;

    public static final int regular_style = 0x7f1100F7;

    public static final int rollback = 0x7f1100F8;

    public static final int search_menu_title = 0x7f1100F9;

    public static final int select = 0x7f1100FA;

    public static final int select_all = 0x7f1100FB;

    /**
     * srl_component_falsify and srl_content_empty come before the footer ids (0x7f1100FE to
     * 0x7f110104) and header ids (0x7f110105 to 0x7f11010C) because 'c' precedes 'f' and 'h'.
     */
    public static final int srl_component_falsify = 0x7f1100FC;

    public static final int srl_content_empty = 0x7f1100FD;

    public static final int srl_footer_failed = 0x7f1100FE;

    public static final int srl_footer_finish = 0x7f1100FF;

    /**
     * The third hex digit first becomes nonzero here: 0x7f110100 is 2131820544 + 256 = 2131820800.
     */
    public static final int srl_footer_loading = 0x7f110100;

    public static final int srl_footer_nothing = 0x7f110101;

    public static final int srl_footer_pulling = 0x7f110102;

    public static final int srl_footer_refreshing = 0x7f110103;

    public static final int srl_footer_release = 0x7f110104;

    public static final int srl_header_failed = 0x7f110105;

    public static final int srl_header_finish = 0x7f110106;

    public static final int srl_header_loading = 0x7f110107;

    public static final int srl_header_pulling = 0x7f110108;

    public static final int srl_header_refreshing = 0x7f110109;

    public static final int srl_header_release = 0x7f11010A;

    public static final int srl_header_secondary = 0x7f11010B;

    public static final int srl_header_update = 0x7f11010C;

    public static final int status_bar_notification_info_overflow = 0x7f11010D;

    public static final int summary_collapsed_preference_list = 0x7f11010E;

    /**
     * sure is 0x7f11010F and transition_photo is 0x7f110114, so 0x7f110110 to 0x7f110113 have no
     * name in this class.
     */
    public static final int sure = 0x7f11010F;

    public static final int transition_photo = 0x7f110114;

    /**
     * ucrop_ names occupy 0x7f110115 through 0x7f11011C, after transition_photo since 'u' follows
     * 't'.
     */
    public static final int ucrop_crop = 0x7f110115;

    public static final int ucrop_error_input_data_is_absent = 0x7f110116;

    public static final int ucrop_label_edit_photo = 0x7f110117;

    public static final int ucrop_label_original = 0x7f110118;

    public static final int ucrop_menu_crop = 0x7f110119;

    public static final int ucrop_mutate_exception_hint = 0x7f11011A;

    public static final int ucrop_rotate = 0x7f11011B;

    public static final int ucrop_scale = 0x7f11011C;

    public static final int v7_preference_off = 0x7f11011D;

    public static final int v7_preference_on = 0x7f11011E;

    public static final int validate_code_length_error = 0x7f11011F;

    /**
     * x_hours_ago_mask (0x7f110120) and x_minutes_ago_mask (0x7f110121) close the class;
     * 0x7f110121 is the highest id, 289 above Base_Cancel.
     */
    public static final int x_hours_ago_mask = 0x7f110120;

    public static final int x_minutes_ago_mask = 0x7f110121;

    /**
     * Private, so no instance can be created; the constants above are reached through the class
     * name alone.
     */
    private R$string() {

    }
}
