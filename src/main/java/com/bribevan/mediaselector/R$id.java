/*
 * Holds a fixed table of named int constants and nothing else: every member is a public static
 * final int with a literal hexadecimal value, and the class can be neither instantiated nor
 * subclassed. The table has no methods and no mutable state, and reading its values needs no call
 * order. From top to bottom each value is strictly greater than the one before, so no two names
 * share a value. The names run in character-code order, with uppercase names first, then digits
 * before underscores, and underscores before lowercase letters.
 */
package com.bribevan.mediaselector;

/**
 * Marked final and given only a private constructor, so the type serves only to group its
 * constants under one name.
 */
public final class R$id {
  /**
   * Each field is static final with a constant initializer, so javac copies the value into every
   * class that reads it. If a value here is edited, any reader that is not recompiled keeps the
   * old number.
   */
  public static final int BOTTOM_END = 0x7f0a0004;

  public static final int BOTTOM_START = 0x7f0a0005;

  public static final int NO_DEBUG = 0x7f0a0013;

  public static final int SHOW_ALL = 0x7f0a001c;

  public static final int SHOW_PATH = 0x7f0a001d;

  public static final int SHOW_PROGRESS = 0x7f0a001e;

  public static final int TOP_END = 0x7f0a0022;

  public static final int TOP_START = 0x7f0a0023;

  /**
   * Lowercase names begin here. In character-code order every uppercase letter sorts before every
   * lowercase one, so the capitalized names above hold the lowest values, 0x7f0a0004 through
   * 0x7f0a0023.
   */
  public static final int accelerate = 0x7f0a0028;

  public static final int accessibility_action_clickable_span = 0x7f0a0029;

  /**
   * The numbered series runs from 0 to 31, thirty-two constants in all, but it is sorted as text:
   * _1 is followed by _10 through _19, then _2, _20 and so on. The values still rise by one at
   * each step, so an index cannot be added to the _0 value to get its constant. For example, _2 is
   * 0x7f0a0036, not 0x7f0a002c, which belongs to _10.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a002a;

  public static final int accessibility_custom_action_1 = 0x7f0a002b;

  public static final int accessibility_custom_action_10 = 0x7f0a002c;

  public static final int accessibility_custom_action_11 = 0x7f0a002d;

  public static final int accessibility_custom_action_12 = 0x7f0a002e;

  public static final int accessibility_custom_action_13 = 0x7f0a002f;

  public static final int accessibility_custom_action_14 = 0x7f0a0030;

  public static final int accessibility_custom_action_15 = 0x7f0a0031;

  public static final int accessibility_custom_action_16 = 0x7f0a0032;

  public static final int accessibility_custom_action_17 = 0x7f0a0033;

  public static final int accessibility_custom_action_18 = 0x7f0a0034;

  public static final int accessibility_custom_action_19 = 0x7f0a0035;

  public static final int accessibility_custom_action_2 = 0x7f0a0036;

  public static final int accessibility_custom_action_20 = 0x7f0a0037;

  public static final int accessibility_custom_action_21 = 0x7f0a0038;

  public static final int accessibility_custom_action_22 = 0x7f0a0039;

  public static final int accessibility_custom_action_23 = 0x7f0a003a;

  public static final int accessibility_custom_action_24 = 0x7f0a003b;

  public static final int accessibility_custom_action_25 = 0x7f0a003c;

  public static final int accessibility_custom_action_26 = 0x7f0a003d;

  public static final int accessibility_custom_action_27 = 0x7f0a003e;

  public static final int accessibility_custom_action_28 = 0x7f0a003f;

  public static final int accessibility_custom_action_29 = 0x7f0a0040;

  public static final int accessibility_custom_action_3 = 0x7f0a0041;

  public static final int accessibility_custom_action_30 = 0x7f0a0042;

  public static final int accessibility_custom_action_31 = 0x7f0a0043;

  public static final int accessibility_custom_action_4 = 0x7f0a0044;

  public static final int accessibility_custom_action_5 = 0x7f0a0045;

  public static final int accessibility_custom_action_6 = 0x7f0a0046;

  public static final int accessibility_custom_action_7 = 0x7f0a0047;

  public static final int accessibility_custom_action_8 = 0x7f0a0048;

  public static final int accessibility_custom_action_9 = 0x7f0a0049;

  /**
   * action0 comes before the action_ names because the digit 0 sorts before the underscore. Its
   * value, 0x7f0a004f, is therefore lower than action_bar at 0x7f0a0050.
   */
  public static final int action0 = 0x7f0a004f;

  public static final int action_bar = 0x7f0a0050;

  public static final int action_bar_activity_content = 0x7f0a0051;

  public static final int action_bar_container = 0x7f0a0052;

  public static final int action_bar_root = 0x7f0a0053;

  public static final int action_bar_spinner = 0x7f0a0054;

  public static final int action_bar_subtitle = 0x7f0a0055;

  public static final int action_bar_title = 0x7f0a0056;

  public static final int action_container = 0x7f0a0057;

  public static final int action_context_bar = 0x7f0a0058;

  public static final int action_divider = 0x7f0a0059;

  public static final int action_image = 0x7f0a005a;

  public static final int action_menu_divider = 0x7f0a005b;

  public static final int action_menu_presenter = 0x7f0a005c;

  public static final int action_mode_bar = 0x7f0a005d;

  public static final int action_mode_bar_stub = 0x7f0a005e;

  public static final int action_mode_close_button = 0x7f0a005f;

  public static final int action_text = 0x7f0a0060;

  public static final int actions = 0x7f0a0061;

  public static final int activity_chooser_view_content = 0x7f0a0062;

  public static final int add = 0x7f0a0063;

  public static final int album_checked = 0x7f0a006d;

  public static final int album_layout = 0x7f0a006f;

  public static final int album_name = 0x7f0a0071;

  public static final int album_recycleview = 0x7f0a0072;

  public static final int album_shadow = 0x7f0a0073;

  public static final int album_size = 0x7f0a0074;

  public static final int album_thumbnail = 0x7f0a0075;

  public static final int alertTitle = 0x7f0a0076;

  public static final int aligned = 0x7f0a0077;

  public static final int animateToEnd = 0x7f0a007a;

  public static final int animateToStart = 0x7f0a007b;

  public static final int asConfigured = 0x7f0a0081;

  public static final int async = 0x7f0a0083;

  public static final int auto = 0x7f0a0097;

  public static final int autoComplete = 0x7f0a0098;

  public static final int autoCompleteToEnd = 0x7f0a0099;

  public static final int autoCompleteToStart = 0x7f0a009a;

  public static final int base_item_tag_view_id = 0x7f0a00a7;

  public static final int base_list_layout = 0x7f0a00a8;

  public static final int base_refresh_layout = 0x7f0a00a9;

  public static final int base_retry_btn = 0x7f0a00aa;

  public static final int base_retry_icon = 0x7f0a00ab;

  public static final int base_retry_tv = 0x7f0a00ac;

  public static final int base_state_layout = 0x7f0a00ad;

  public static final int base_status_view_id = 0x7f0a00ae;

  public static final int base_tag_multi_state_view = 0x7f0a00af;

  public static final int base_widget_banner_vp = 0x7f0a00b0;

  public static final int baseline = 0x7f0a00b1;

  public static final int blank = 0x7f0a00b8;

  public static final int blocking = 0x7f0a00b9;

  public static final int bottom = 0x7f0a00ba;

  public static final int bottom_sheet = 0x7f0a00be;

  public static final int bounce = 0x7f0a00c2;

  public static final int boxDialogContentTv = 0x7f0a00c3;

  public static final int boxDialogOkTv = 0x7f0a00c4;

  public static final int boxing_left = 0x7f0a00c5;

  public static final int boxing_right = 0x7f0a00c6;

  public static final int boxing_tool_view = 0x7f0a00c7;

  public static final int button = 0x7f0a00d7;

  public static final int buttonPanel = 0x7f0a00d8;

  public static final int camera_img = 0x7f0a00dc;

  public static final int camera_layout = 0x7f0a00dd;

  public static final int cancel_action = 0x7f0a00de;

  public static final int cancel_button = 0x7f0a00df;

  public static final int center = 0x7f0a00e3;

  public static final int chain = 0x7f0a00e6;

  public static final int checkbox = 0x7f0a00f3;

  public static final int checked = 0x7f0a00f4;

  public static final int chevron = 0x7f0a00f5;

  public static final int chip = 0x7f0a00f6;

  public static final int chip1 = 0x7f0a00f7;

  public static final int chip2 = 0x7f0a00f8;

  public static final int chip3 = 0x7f0a00f9;

  public static final int chip_group = 0x7f0a00fa;

  public static final int choose_ok_btn = 0x7f0a00fb;

  public static final int choose_preview_btn = 0x7f0a00fc;

  public static final int chronometer = 0x7f0a00fd;

  public static final int clItemRoot = 0x7f0a010d;

  public static final int clWrapper = 0x7f0a011f;

  public static final int clear_text = 0x7f0a0122;

  public static final int common_glide_item_tag_id = 0x7f0a012b;

  public static final int common_toolbar = 0x7f0a012c;

  public static final int confirm_button = 0x7f0a012d;

  public static final int container = 0x7f0a012e;

  public static final int content = 0x7f0a0142;

  public static final int contentPanel = 0x7f0a0143;

  public static final int content_layout = 0x7f0a0144;

  public static final int controls_shadow = 0x7f0a0145;

  public static final int controls_wrapper = 0x7f0a0146;

  public static final int coordinator = 0x7f0a0147;

  public static final int cos = 0x7f0a0148;

  public static final int custom = 0x7f0a014a;

  public static final int customPanel = 0x7f0a014b;

  public static final int cut = 0x7f0a014d;

  public static final int date_picker_actions = 0x7f0a0157;

  public static final int decelerate = 0x7f0a015c;

  public static final int decelerateAndComplete = 0x7f0a015d;

  public static final int decor_content_parent = 0x7f0a015e;

  public static final int default_activity_button = 0x7f0a015f;

  public static final int deltaRelative = 0x7f0a0162;

  public static final int design_bottom_sheet = 0x7f0a0163;

  public static final int design_menu_item_action_area = 0x7f0a0164;

  public static final int design_menu_item_action_area_stub = 0x7f0a0165;

  public static final int design_menu_item_text = 0x7f0a0166;

  public static final int design_navigation_view = 0x7f0a0167;

  public static final int dialog_button = 0x7f0a018e;

  public static final int disposable = 0x7f0a0197;

  public static final int down = 0x7f0a0198;

  public static final int dragDown = 0x7f0a0199;

  public static final int dragEnd = 0x7f0a019a;

  public static final int dragLeft = 0x7f0a019b;

  public static final int dragRight = 0x7f0a019d;

  public static final int dragStart = 0x7f0a019e;

  public static final int dragUp = 0x7f0a019f;

  public static final int dropdown_menu = 0x7f0a01a2;

  public static final int easeIn = 0x7f0a01a3;

  public static final int easeInOut = 0x7f0a01a4;

  public static final int easeOut = 0x7f0a01a5;

  public static final int easy_alert_dialog_layout = 0x7f0a01a6;

  public static final int edit_query = 0x7f0a01a7;

  public static final int empty = 0x7f0a01a8;

  public static final int empty_txt = 0x7f0a01ad;

  public static final int empty_view_button = 0x7f0a01af;

  public static final int empty_view_detail = 0x7f0a01b1;

  public static final int empty_view_loading = 0x7f0a01b2;

  public static final int empty_view_title = 0x7f0a01b3;

  public static final int end = 0x7f0a01b4;

  public static final int end_padder = 0x7f0a01b5;

  public static final int error = 0x7f0a01b8;

  public static final int expand_activities_button = 0x7f0a01c3;

  public static final int expanded_menu = 0x7f0a01c4;

  public static final int fade = 0x7f0a01c5;

  public static final int fill = 0x7f0a01c7;

  public static final int filled = 0x7f0a01ca;

  public static final int finish_txt = 0x7f0a01cb;

  public static final int fixed = 0x7f0a01cd;

  public static final int flip = 0x7f0a01d3;

  public static final int floating = 0x7f0a01d5;

  public static final int forever = 0x7f0a01d6;

  public static final int fragment_container_view_tag = 0x7f0a01d7;

  public static final int ghost_view = 0x7f0a01dc;

  public static final int ghost_view_holder = 0x7f0a01dd;

  public static final int glide_custom_view_target_tag = 0x7f0a01df;

  public static final int gone = 0x7f0a01e0;

  public static final int group_divider = 0x7f0a01e3;

  public static final int group_list_item_accessoryView = 0x7f0a01e5;

  public static final int group_list_item_detailTextView = 0x7f0a01e6;

  public static final int group_list_item_holder_after_title = 0x7f0a01e7;

  public static final int group_list_item_holder_before_accessory = 0x7f0a01e8;

  public static final int group_list_item_imageView = 0x7f0a01e9;

  public static final int group_list_item_textView = 0x7f0a01ea;

  public static final int group_list_item_tips_dot = 0x7f0a01eb;

  public static final int group_list_item_tips_new = 0x7f0a01ec;

  public static final int group_list_section_header_textView = 0x7f0a01ed;

  public static final int home = 0x7f0a01f5;

  public static final int honorRequest = 0x7f0a01f7;

  public static final int horizontal = 0x7f0a01f8;

  public static final int icon = 0x7f0a01f9;

  public static final int icon_frame = 0x7f0a01fa;

  public static final int icon_group = 0x7f0a01fb;

  public static final int id_view_other = 0x7f0a01fd;

  public static final int id_view_position = 0x7f0a01fe;

  public static final int id_view_tag = 0x7f0a01ff;

  public static final int ignore = 0x7f0a0202;

  public static final int ignoreRequest = 0x7f0a0203;

  public static final int image = 0x7f0a0204;

  public static final int image_items_ok = 0x7f0a0206;

  public static final int image_layout = 0x7f0a0207;

  public static final int image_view_crop = 0x7f0a0209;

  public static final int image_view_logo = 0x7f0a020a;

  public static final int image_view_state_aspect_ratio = 0x7f0a020b;

  public static final int image_view_state_rotate = 0x7f0a020c;

  public static final int image_view_state_scale = 0x7f0a020d;

  public static final int incompressible = 0x7f0a020e;

  public static final int info = 0x7f0a0210;

  public static final int invisible = 0x7f0a0211;

  public static final int italic = 0x7f0a0212;

  public static final int item_choose_layout = 0x7f0a0216;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0217;

  /**
   * ivArrow here and iv_arrow further down (0x7f0a0247) are separate constants with different
   * values. Code must use the exact name it means, because swapping the two gives a different id.
   */
  public static final int ivArrow = 0x7f0a021a;

  public static final int ivBack = 0x7f0a021d;

  public static final int ivRemove = 0x7f0a0234;

  public static final int ivSelected = 0x7f0a0236;

  public static final int ivThumb = 0x7f0a023c;

  public static final int ivVideoTemplate = 0x7f0a0242;

  public static final int iv_arrow = 0x7f0a0247;

  public static final int iv_arrow_up = 0x7f0a0248;

  public static final int iv_left1 = 0x7f0a024c;

  public static final int iv_left2 = 0x7f0a024d;

  public static final int iv_left3 = 0x7f0a024e;

  public static final int iv_left4 = 0x7f0a024f;

  public static final int iv_pop_icon = 0x7f0a0253;

  public static final int js_bridge_progress_bar = 0x7f0a0254;

  public static final int js_bridge_title_bar = 0x7f0a0255;

  public static final int js_bridge_web_view = 0x7f0a0256;

  public static final int jumpToEnd = 0x7f0a0257;

  public static final int jumpToStart = 0x7f0a0258;

  public static final int labeled = 0x7f0a0259;

  public static final int largeLabel = 0x7f0a025a;

  public static final int layout = 0x7f0a025b;

  public static final int layout_aspect_ratio = 0x7f0a025c;

  public static final int layout_rotate_wheel = 0x7f0a025e;

  public static final int layout_scale_wheel = 0x7f0a025f;

  public static final int left = 0x7f0a0260;

  public static final int left_center = 0x7f0a0261;

  public static final int line1 = 0x7f0a0262;

  public static final int line3 = 0x7f0a0263;

  public static final int lineRight = 0x7f0a0264;

  public static final int linear = 0x7f0a0265;

  public static final int listMode = 0x7f0a0266;

  public static final int list_item = 0x7f0a0267;

  public static final int llBottom = 0x7f0a026a;

  public static final int ll_pop_item = 0x7f0a026e;

  public static final int ll_root = 0x7f0a026f;

  public static final int loading = 0x7f0a0274;

  public static final int masked = 0x7f0a0280;

  public static final int media_actions = 0x7f0a0281;

  public static final int media_item = 0x7f0a0282;

  public static final int media_item_check = 0x7f0a0283;

  public static final int media_item_check_txt = 0x7f0a0284;

  public static final int media_layout = 0x7f0a0285;

  public static final int media_recycleview = 0x7f0a0286;

  public static final int media_result = 0x7f0a0287;

  public static final int menu_crop = 0x7f0a0289;

  public static final int menu_image_item_selected = 0x7f0a028a;

  public static final int menu_loader = 0x7f0a028b;

  public static final int message = 0x7f0a028c;

  public static final int middle = 0x7f0a028d;

  public static final int mini = 0x7f0a028e;

  public static final int mini_content_protection = 0x7f0a028f;

  public static final int month_grid = 0x7f0a0291;

  public static final int month_navigation_bar = 0x7f0a0292;

  public static final int month_navigation_fragment_toggle = 0x7f0a0293;

  public static final int month_navigation_next = 0x7f0a0294;

  public static final int month_navigation_previous = 0x7f0a0295;

  public static final int month_title = 0x7f0a0296;

  public static final int motion_base = 0x7f0a0297;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0299;

  public static final int mtrl_calendar_days_of_week = 0x7f0a029a;

  public static final int mtrl_calendar_frame = 0x7f0a029b;

  public static final int mtrl_calendar_main_pane = 0x7f0a029c;

  public static final int mtrl_calendar_months = 0x7f0a029d;

  public static final int mtrl_calendar_selection_frame = 0x7f0a029e;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a029f;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a02a0;

  public static final int mtrl_card_checked_layer_id = 0x7f0a02a1;

  public static final int mtrl_child_content_container = 0x7f0a02a2;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a02a3;

  public static final int mtrl_motion_snapshot_view = 0x7f0a02a4;

  public static final int mtrl_picker_fullscreen = 0x7f0a02a5;

  public static final int mtrl_picker_header = 0x7f0a02a6;

  public static final int mtrl_picker_header_selection_text = 0x7f0a02a7;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a02a8;

  public static final int mtrl_picker_header_toggle = 0x7f0a02a9;

  public static final int mtrl_picker_text_input_date = 0x7f0a02aa;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a02ab;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a02ac;

  public static final int mtrl_picker_title_text = 0x7f0a02ad;

  public static final int multi_picker_layout = 0x7f0a02ae;

  public static final int multiply = 0x7f0a02af;

  public static final int nav_top_bar = 0x7f0a02b9;

  public static final int navigation_header_container = 0x7f0a02ba;

  public static final int net_error = 0x7f0a02bb;

  public static final int none = 0x7f0a02bf;

  public static final int normal = 0x7f0a02c0;

  public static final int notification_background = 0x7f0a02c1;

  public static final int notification_main_column = 0x7f0a02c2;

  public static final int notification_main_column_container = 0x7f0a02c3;

  public static final int off = 0x7f0a02c4;

  public static final int on = 0x7f0a02c5;

  public static final int outline = 0x7f0a02cb;

  public static final int packed = 0x7f0a02cc;

  public static final int pager = 0x7f0a02cd;

  public static final int parallax = 0x7f0a02ce;

  public static final int parent = 0x7f0a02cf;

  public static final int parentPanel = 0x7f0a02d0;

  public static final int parentRelative = 0x7f0a02d1;

  public static final int parent_matrix = 0x7f0a02d2;

  public static final int password_toggle = 0x7f0a02d3;

  public static final int path = 0x7f0a02d4;

  public static final int pathRelative = 0x7f0a02d5;

  public static final int pb = 0x7f0a02d7;

  public static final int percent = 0x7f0a02d9;

  public static final int photo_view = 0x7f0a02ec;

  public static final int pick_album_txt = 0x7f0a02ed;

  public static final int pin = 0x7f0a02ef;

  public static final int position = 0x7f0a02f5;

  public static final int postLayout = 0x7f0a02f6;

  public static final int progressLoadMore = 0x7f0a02f9;

  public static final int progress_circular = 0x7f0a02fa;

  public static final int progress_horizontal = 0x7f0a02fb;

  public static final int qmui_bottom_sheet_cancel = 0x7f0a02ff;

  public static final int qmui_bottom_sheet_title = 0x7f0a0300;

  public static final int qmui_click_debounce_action = 0x7f0a0301;

  public static final int qmui_click_timestamp = 0x7f0a0302;

  public static final int qmui_dialog_content_id = 0x7f0a0303;

  public static final int qmui_dialog_edit_input = 0x7f0a0304;

  public static final int qmui_dialog_edit_right_icon = 0x7f0a0305;

  public static final int qmui_dialog_operator_layout_id = 0x7f0a0306;

  public static final int qmui_dialog_title_id = 0x7f0a0307;

  public static final int qmui_do_not_intercept_keyboard_inset = 0x7f0a0308;

  public static final int qmui_popup_close_btn_id = 0x7f0a0309;

  public static final int qmui_skin_adapter = 0x7f0a030a;

  public static final int qmui_skin_apply_listener = 0x7f0a030b;

  public static final int qmui_skin_current = 0x7f0a030c;

  public static final int qmui_skin_default_attr_provider = 0x7f0a030d;

  public static final int qmui_skin_skip_for_maker = 0x7f0a030e;

  public static final int qmui_skin_value = 0x7f0a030f;

  public static final int qmui_tab_segment_item_id = 0x7f0a0310;

  public static final int qmui_topbar_item_left_back = 0x7f0a0311;

  public static final int qmui_view_can_not_cache_tag = 0x7f0a0312;

  public static final int qmui_view_offset_helper = 0x7f0a0313;

  public static final int qmui_window_inset_keyboard_area_consumer = 0x7f0a0314;

  public static final int radio = 0x7f0a0315;

  public static final int rectangles = 0x7f0a0317;

  public static final int recycler_view = 0x7f0a0318;

  public static final int requesting = 0x7f0a031c;

  public static final int reverse = 0x7f0a031d;

  public static final int reverseSawtooth = 0x7f0a031e;

  public static final int right = 0x7f0a031f;

  public static final int right_icon = 0x7f0a0320;

  public static final int right_side = 0x7f0a0321;

  public static final int rlTitle = 0x7f0a0322;

  public static final int rl_left = 0x7f0a0323;

  public static final int rl_right3 = 0x7f0a0324;

  public static final int rl_right4 = 0x7f0a0325;

  public static final int rl_selector = 0x7f0a0326;

  public static final int root_dialog = 0x7f0a032b;

  public static final int rotate_scroll_wheel = 0x7f0a032c;

  public static final int rounded = 0x7f0a032d;

  public static final int row_index_key = 0x7f0a032e;

  public static final int rv_content = 0x7f0a0340;

  public static final int save_non_transition_alpha = 0x7f0a0342;

  public static final int save_overlay_view = 0x7f0a0343;

  public static final int sawtooth = 0x7f0a0344;

  public static final int scale = 0x7f0a0345;

  public static final int scale_scroll_wheel = 0x7f0a0346;

  public static final int screen = 0x7f0a0347;

  public static final int scrollIndicatorDown = 0x7f0a034a;

  public static final int scrollIndicatorUp = 0x7f0a034b;

  public static final int scrollView = 0x7f0a034c;

  public static final int scrollable = 0x7f0a034d;

  public static final int search_badge = 0x7f0a0350;

  public static final int search_bar = 0x7f0a0351;

  public static final int search_button = 0x7f0a0352;

  public static final int search_close_btn = 0x7f0a0353;

  public static final int search_edit_frame = 0x7f0a0354;

  public static final int search_go_btn = 0x7f0a0355;

  public static final int search_mag_icon = 0x7f0a0356;

  public static final int search_plate = 0x7f0a0357;

  public static final int search_src_text = 0x7f0a0358;

  public static final int search_voice_btn = 0x7f0a0359;

  public static final int seekbar = 0x7f0a035b;

  public static final int seekbar_value = 0x7f0a035c;

  public static final int select_dialog_listview = 0x7f0a035d;

  public static final int selected = 0x7f0a035e;

  public static final int server_error = 0x7f0a0360;

  public static final int shortcut = 0x7f0a0361;

  public static final int sin = 0x7f0a0365;

  public static final int slide = 0x7f0a0368;

  public static final int smallLabel = 0x7f0a0369;

  public static final int snackbar_action = 0x7f0a036a;

  public static final int snackbar_text = 0x7f0a036b;

  public static final int spacer = 0x7f0a036e;

  public static final int spinner = 0x7f0a036f;

  public static final int spline = 0x7f0a0370;

  public static final int split_action_bar = 0x7f0a0371;

  public static final int spread = 0x7f0a0372;

  public static final int spread_inside = 0x7f0a0373;

  public static final int square = 0x7f0a0374;

  public static final int src_atop = 0x7f0a0375;

  public static final int src_in = 0x7f0a0376;

  public static final int src_over = 0x7f0a0377;

  public static final int standard = 0x7f0a037e;

  public static final int start = 0x7f0a037f;

  public static final int startHorizontal = 0x7f0a0380;

  public static final int startVertical = 0x7f0a0381;

  public static final int state_aspect_ratio = 0x7f0a0382;

  public static final int state_rotate = 0x7f0a0383;

  public static final int state_scale = 0x7f0a0384;

  public static final int staticLayout = 0x7f0a0385;

  public static final int staticPostLayout = 0x7f0a0386;

  public static final int status_bar_latest_event_content = 0x7f0a0387;

  public static final int stop = 0x7f0a0388;

  public static final int stretch = 0x7f0a0389;

  public static final int submenuarrow = 0x7f0a038b;

  public static final int submit_area = 0x7f0a038c;

  public static final int switchWidget = 0x7f0a038e;

  public static final int switcher = 0x7f0a038f;

  public static final int tabMode = 0x7f0a0391;

  public static final int tag_accessibility_actions = 0x7f0a0393;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0394;

  public static final int tag_accessibility_heading = 0x7f0a0395;

  public static final int tag_accessibility_pane_title = 0x7f0a0396;

  public static final int tag_screen_reader_focusable = 0x7f0a0397;

  public static final int tag_transition_group = 0x7f0a0398;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0399;

  public static final int tag_unhandled_key_listeners = 0x7f0a039a;

  public static final int test_checkbox_android_button_tint = 0x7f0a039c;

  public static final int test_checkbox_app_button_tint = 0x7f0a039d;

  public static final int test_radiobutton_android_button_tint = 0x7f0a039e;

  public static final int test_radiobutton_app_button_tint = 0x7f0a039f;

  public static final int text = 0x7f0a03a0;

  /**
   * text2 comes before textSpacerNoButtons because the digit 2 sorts before uppercase S. Later,
   * textView, then the text_ names, then the textinput_ names follow because uppercase V sorts
   * before the underscore, which sorts before lowercase i.
   */
  public static final int text2 = 0x7f0a03a1;

  public static final int textSpacerNoButtons = 0x7f0a03a3;

  public static final int textSpacerNoTitle = 0x7f0a03a4;

  public static final int textView = 0x7f0a03a6;

  public static final int text_input_end_icon = 0x7f0a03a8;

  public static final int text_input_start_icon = 0x7f0a03a9;

  public static final int text_view_crop = 0x7f0a03aa;

  public static final int text_view_rotate = 0x7f0a03ab;

  public static final int text_view_scale = 0x7f0a03ac;

  public static final int textinput_counter = 0x7f0a03ad;

  public static final int textinput_error = 0x7f0a03ae;

  public static final int textinput_helper_text = 0x7f0a03af;

  public static final int textinput_placeholder = 0x7f0a03b0;

  public static final int textinput_prefix_text = 0x7f0a03b1;

  public static final int textinput_suffix_text = 0x7f0a03b2;

  public static final int time = 0x7f0a03b3;

  public static final int title = 0x7f0a03b4;

  public static final int titleDividerNoCustom = 0x7f0a03b5;

  public static final int title_template = 0x7f0a03b6;

  public static final int tlMedia = 0x7f0a03b7;

  /**
   * toolBar and toolbar differ only in letter case, yet they are distinct constants, 0x7f0a03b9
   * and 0x7f0a03ba. Java names are case-sensitive, so a one-letter case slip selects the other
   * value without any compile error.
   */
  public static final int toolBar = 0x7f0a03b9;

  public static final int toolbar = 0x7f0a03ba;

  public static final int toolbar_title = 0x7f0a03bb;

  public static final int top = 0x7f0a03bc;

  public static final int topPanel = 0x7f0a03be;

  public static final int touch_outside = 0x7f0a03c0;

  public static final int transition_current_scene = 0x7f0a03c3;

  public static final int transition_layout_save = 0x7f0a03c4;

  public static final int transition_position = 0x7f0a03c5;

  public static final int transition_scene_layoutid_cache = 0x7f0a03c6;

  public static final int transition_transform = 0x7f0a03c7;

  public static final int triangle = 0x7f0a03c9;

  public static final int tvAdded = 0x7f0a03cc;

  /**
   * Neighbouring names need not have neighbouring values: tvAdded is 0x7f0a03cc, tvLoadMore
   * 0x7f0a03f8 and tvVideoDuration 0x7f0a042c. No constant can be derived from another by a fixed
   * offset.
   */
  public static final int tvLoadMore = 0x7f0a03f8;

  public static final int tvVideoDuration = 0x7f0a042c;

  /**
   * The tv_ names follow the tvV name because uppercase V sorts before the underscore. This is why
   * tv_cancel, at 0x7f0a043a, is larger than tvVideoDuration.
   */
  public static final int tv_cancel = 0x7f0a043a;

  public static final int tv_center = 0x7f0a043c;

  public static final int tv_gallery = 0x7f0a0440;

  public static final int tv_left3 = 0x7f0a0443;

  public static final int tv_left4 = 0x7f0a0444;

  public static final int tv_msg_content = 0x7f0a0446;

  public static final int tv_pop_func = 0x7f0a0447;

  public static final int tv_take_photo = 0x7f0a044b;

  public static final int type_circle = 0x7f0a044f;

  public static final int type_rect = 0x7f0a0450;

  public static final int ucrop = 0x7f0a0451;

  public static final int ucrop_frame = 0x7f0a0452;

  public static final int ucrop_photobox = 0x7f0a0453;

  public static final int unchecked = 0x7f0a0454;

  public static final int underline = 0x7f0a0455;

  public static final int uniform = 0x7f0a0456;

  public static final int unlabeled = 0x7f0a0457;

  public static final int up = 0x7f0a0458;

  public static final int utvBottomIconView = 0x7f0a0460;

  public static final int utvLeftIconView = 0x7f0a0461;

  public static final int utvRightIconView = 0x7f0a0462;

  public static final int utvTopIconView = 0x7f0a0463;

  public static final int vertical = 0x7f0a046a;

  public static final int video_duration_txt = 0x7f0a046d;

  public static final int video_layout = 0x7f0a046e;

  public static final int video_size_txt = 0x7f0a0471;

  public static final int viewPager = 0x7f0a0477;

  public static final int view_offset_helper = 0x7f0a047c;

  public static final int view_overlay = 0x7f0a047d;

  public static final int visible = 0x7f0a047e;

  public static final int visible_removing_fragment_view_tag = 0x7f0a047f;

  public static final int withinBounds = 0x7f0a0490;

  public static final int wrap = 0x7f0a0491;

  public static final int wrap_content = 0x7f0a0492;

  public static final int wrapper_adapter_id_item_msg_tv = 0x7f0a0493;

  public static final int wrapper_adapter_id_item_pb = 0x7f0a0494;

  public static final int wrapper_controls = 0x7f0a0495;

  public static final int wrapper_reset_rotate = 0x7f0a0496;

  public static final int wrapper_rotate_by_angle = 0x7f0a0497;

  public static final int wrapper_states = 0x7f0a0498;

  /**
   * This is the last and largest value in the table, 0x7f0a04a2. Any constant placed after it in
   * name order would need a value above this one to keep the values rising.
   */
  public static final int zero_corner_chip = 0x7f0a04a2;

  /**
   * Private and empty so no instance can be made. Together with final on the class, this means the
   * constants are reached only through the type name.
   */
  private R$id() {}
}
