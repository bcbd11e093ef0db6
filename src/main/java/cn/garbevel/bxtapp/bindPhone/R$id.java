/*
 * Holds one named integer id per field, in the shape of an Android R id class, so that code and
 * layouts can share the same numbers by name. Most fields get their value inline as a literal,
 * which makes them compile-time constants that the Java compiler copies into any class using them.
 * Sixteen fields are declared without a value and assigned in the static initializer at the end of
 * the class, so callers read those from this class at run time instead. Read top to bottom, the
 * values strictly rise as the names rise in character-code order, and the sixteen late values fill
 * numbers that the inline sequence skips.
 */
package cn.garbevel.bxtapp.bindPhone;

/**
 * Holds nothing but static ids and one static initializer, so it has no instance state; the
 * private constructor further down keeps it from being instantiated.
 */
public final class R$id {
    /**
     * Uppercase names come first because the ordering compares raw character codes, and 'B' (66)
     * is lower than any lowercase letter. BOTTOM_END and BOTTOM_START take 2131361796 and
     * 2131361797, and the values keep climbing from there.
     */
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    public static final int BaseQuickAdapter_databinding_support = 2131361798;
    public static final int BaseQuickAdapter_dragging_support = 2131361799;
    public static final int BaseQuickAdapter_swiping_support = 2131361800;
    public static final int BaseQuickAdapter_viewholder_support = 2131361801;
    /**
     * Neighbouring names need not hold neighbouring numbers. BaseQuickAdapter_viewholder_support
     * ends at 2131361801 and FixedBehind starts at 2131361804, so 2131361802 and 2131361803 are
     * held by no field here. A new id placed in such a gap must not collide with a number already
     * in use.
     */
    public static final int FixedBehind = 2131361804;
    public static final int FixedFront = 2131361805;
    public static final int MatchLayout = 2131361807;
    public static final int NO_DEBUG = 2131361811;
    public static final int ProgressDescTv = 2131361813;
    public static final int ProgressIconView = 2131361814;
    public static final int ProgressPercentTv = 2131361815;
    public static final int ProgressRootView = 2131361816;
    public static final int ResultRootView = 2131361817;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361820 to 2131361822 in the order of their
     * suffixes, because "A" < "PA" < "PR" by character code.
     */
    public static final int SHOW_ALL = 2131361820;
    public static final int SHOW_PATH = 2131361821;
    public static final int SHOW_PROGRESS = 2131361822;
    public static final int Scale = 2131361824;
    public static final int TOP_END = 2131361826;
    public static final int TOP_START = 2131361827;
    public static final int Translate = 2131361829;
    /**
     * Lowercase names begin here at 2131361832. Everything above this line starts with an
     * uppercase letter, which sorts lower.
     */
    public static final int accelerate = 2131361832;
    public static final int accessibility_action_clickable_span = 2131361833;
    /**
     * The numbered suffixes sort as text, not as numbers. The values run _0 = 2131361834, _1 =
     * 2131361835, _10 = 2131361836 through _19 = 2131361845, and only then _2 = 2131361846. So the
     * suffix says nothing about the value; each field has to be looked up by its full name.
     */
    public static final int accessibility_custom_action_0 = 2131361834;
    public static final int accessibility_custom_action_1 = 2131361835;
    /**
     * The character '1' followed by '0' sorts before the single '1' followed by nothing else? No:
     * "_1" is a prefix of "_10", and the shorter string sorts first. That is why _1 (…835) comes
     * just before _10 (…836).
     */
    public static final int accessibility_custom_action_10 = 2131361836;
    public static final int accessibility_custom_action_11 = 2131361837;
    public static final int accessibility_custom_action_12 = 2131361838;
    public static final int accessibility_custom_action_13 = 2131361839;
    public static final int accessibility_custom_action_14 = 2131361840;
    public static final int accessibility_custom_action_15 = 2131361841;
    public static final int accessibility_custom_action_16 = 2131361842;
    public static final int accessibility_custom_action_17 = 2131361843;
    public static final int accessibility_custom_action_18 = 2131361844;
    public static final int accessibility_custom_action_19 = 2131361845;
    /**
     * _2 is numbered 2131361846, eleven above _1, because the ten ids _10 through _19 sort between
     * them.
     */
    public static final int accessibility_custom_action_2 = 2131361846;
    public static final int accessibility_custom_action_20 = 2131361847;
    public static final int accessibility_custom_action_21 = 2131361848;
    public static final int accessibility_custom_action_22 = 2131361849;
    public static final int accessibility_custom_action_23 = 2131361850;
    public static final int accessibility_custom_action_24 = 2131361851;
    public static final int accessibility_custom_action_25 = 2131361852;
    public static final int accessibility_custom_action_26 = 2131361853;
    public static final int accessibility_custom_action_27 = 2131361854;
    public static final int accessibility_custom_action_28 = 2131361855;
    public static final int accessibility_custom_action_29 = 2131361856;
    public static final int accessibility_custom_action_3 = 2131361857;
    public static final int accessibility_custom_action_30 = 2131361858;
    public static final int accessibility_custom_action_31 = 2131361859;
    public static final int accessibility_custom_action_4 = 2131361860;
    public static final int accessibility_custom_action_5 = 2131361861;
    public static final int accessibility_custom_action_6 = 2131361862;
    public static final int accessibility_custom_action_7 = 2131361863;
    public static final int accessibility_custom_action_8 = 2131361864;
    public static final int accessibility_custom_action_9 = 2131361865;
    public static final int accountBindAtl = 2131361866;
    public static final int action0 = 2131361871;
    public static final int action_bar = 2131361872;
    public static final int action_bar_activity_content = 2131361873;
    public static final int action_bar_container = 2131361874;
    public static final int action_bar_root = 2131361875;
    public static final int action_bar_spinner = 2131361876;
    public static final int action_bar_subtitle = 2131361877;
    public static final int action_bar_title = 2131361878;
    public static final int action_container = 2131361879;
    public static final int action_context_bar = 2131361880;
    public static final int action_divider = 2131361881;
    public static final int action_image = 2131361882;
    public static final int action_menu_divider = 2131361883;
    public static final int action_menu_presenter = 2131361884;
    public static final int action_mode_bar = 2131361885;
    public static final int action_mode_bar_stub = 2131361886;
    public static final int action_mode_close_button = 2131361887;
    public static final int action_text = 2131361888;
    public static final int actions = 2131361889;
    public static final int activity_chooser_view_content = 2131361890;
    public static final int add = 2131361891;
    public static final int adminFlBottom = 2131361892;
    public static final int adminTvBottomAction = 2131361893;
    public static final int adminTvCancel = 2131361894;
    public static final int adminTvCustomize = 2131361895;
    public static final int adminTvPublishImmediately = 2131361896;
    public static final int adminTvPublishOneWeak = 2131361897;
    public static final int adminTvPublishTwoWeak = 2131361898;
    public static final int adminTvTitle = 2131361899;
    public static final int album_checked = 2131361901;
    public static final int album_cover = 2131361902;
    public static final int album_layout = 2131361903;
    public static final int album_media_count = 2131361904;
    public static final int album_name = 2131361905;
    public static final int album_recycleview = 2131361906;
    public static final int album_shadow = 2131361907;
    public static final int album_size = 2131361908;
    public static final int album_thumbnail = 2131361909;
    public static final int alertTitle = 2131361910;
    public static final int aligned = 2131361911;
    public static final int always = 2131361913;
    public static final int animateToEnd = 2131361914;
    public static final int animateToStart = 2131361915;
    public static final int appBarLayout = 2131361916;
    public static final int asConfigured = 2131361921;
    public static final int async = 2131361923;
    public static final int atlWebRulesTitle = 2131361924;
    public static final int authsdk_back_btn = 2131361925;
    public static final int authsdk_checkbox_view = 2131361926;
    public static final int authsdk_iv_loading = 2131361927;
    public static final int authsdk_lly_loading = 2131361928;
    public static final int authsdk_login_view = 2131361929;
    public static final int authsdk_logorl_view = 2131361930;
    public static final int authsdk_nologobg_view = 2131361931;
    public static final int authsdk_number_view = 2131361932;
    public static final int authsdk_privacy_body_view = 2131361933;
    public static final int authsdk_privacy_protocol_view = 2131361934;
    public static final int authsdk_privacy_title_view = 2131361935;
    public static final int authsdk_progressBar = 2131361936;
    public static final int authsdk_protocol_view = 2131361937;
    public static final int authsdk_switch_view = 2131361938;
    public static final int authsdk_title_rl = 2131361939;
    public static final int authsdk_title_tv = 2131361940;
    public static final int authsdk_title_view = 2131361941;
    public static final int authsdk_webview = 2131361942;
    public static final int auto = 2131361943;
    public static final int autoComplete = 2131361944;
    public static final int autoCompleteToEnd = 2131361945;
    public static final int autoCompleteToStart = 2131361946;
    public static final int back = 2131361947;
    public static final int barrierLeft = 2131361950;
    public static final int barrierRight = 2131361951;
    public static final int baseBtnDebugOneKeySwitch = 2131361952;
    public static final int baseBtnDebugSwitch = 2131361953;
    public static final int baseLlDebugHostContent = 2131361954;
    public static final int baseToolbarDebug = 2131361955;
    public static final int baseTvDebugHostName = 2131361956;
    public static final int baseTvDebugHostValue = 2131361957;
    public static final int baseTvDebugOneKeySwitch = 2131361958;
    public static final int base_item_tag_view_id = 2131361959;
    public static final int base_list_layout = 2131361960;
    public static final int base_refresh_layout = 2131361961;
    public static final int base_retry_btn = 2131361962;
    public static final int base_retry_icon = 2131361963;
    public static final int base_retry_tv = 2131361964;
    public static final int base_state_layout = 2131361965;
    public static final int base_status_view_id = 2131361966;
    public static final int base_tag_multi_state_view = 2131361967;
    public static final int base_widget_banner_vp = 2131361968;
    public static final int baseline = 2131361969;
    public static final int beginning = 2131361971;
    /**
     * Declared without a value and assigned 2131361972 in the static initializer, so this is a
     * blank final and not a constant variable. Java therefore does not copy it into calling
     * classes, and it cannot appear as a case label in a switch; callers have to compare it with
     * if/else. Reading it triggers initialization of this class. The number sits between beginning
     * (2131361971) and bindTelephoneAtl.
     */
    public static final int bindPhoneConfirmTv;
    /**
     * Assigned 2131361973 later, in the static initializer. With bindPhoneConfirmTv at 2131361972,
     * it fills the run from beginning (…971) to bindTelephoneTil (…974) with no gap.
     */
    public static final int bindTelephoneAtl;
    /**
     * Unlike the two fields above it, this one is a literal constant (2131361974). It keeps the
     * sorted order, because "bindTelephoneA" < "bindTelephoneT".
     */
    public static final int bindTelephoneTil = 2131361974;
    public static final int black = 2131361975;
    public static final int blank = 2131361976;
    public static final int blocking = 2131361977;
    public static final int bottom = 2131361978;
    public static final int bottom_item_icon_iv = 2131361979;
    public static final int bottom_item_name_tv = 2131361980;
    public static final int bottom_line = 2131361981;
    public static final int bottom_sheet = 2131361982;
    public static final int bottom_toolbar = 2131361983;
    public static final int bottom_widget_cancel_btn = 2131361984;
    public static final int bottom_widget_gridview = 2131361985;
    public static final int bounce = 2131361986;
    public static final int boxDialogContentTv = 2131361987;
    public static final int boxDialogOkTv = 2131361988;
    public static final int boxing_left = 2131361989;
    public static final int boxing_right = 2131361990;
    public static final int boxing_tool_view = 2131361991;
    public static final int bt_send = 2131361992;
    public static final int btnComplete = 2131361996;
    public static final int btn_send = 2131362006;
    public static final int button = 2131362007;
    public static final int buttonPanel = 2131362008;
    public static final int button_apply = 2131362009;
    public static final int button_back = 2131362010;
    public static final int button_preview = 2131362011;
    public static final int camera_img = 2131362012;
    public static final int camera_layout = 2131362013;
    public static final int cancel_action = 2131362014;
    public static final int cancel_button = 2131362015;
    public static final int cbConfirmDialogCheckBox = 2131362016;
    public static final int center = 2131362019;
    public static final int center_horizontal = 2131362020;
    public static final int center_vertical = 2131362021;
    public static final int chain = 2131362022;
    public static final int chart_content_userlist_item2_surface_container = 2131362025;
    public static final int chart_content_userlist_item_screen_layout = 2131362026;
    public static final int chart_content_userlist_item_surface_container = 2131362027;
    public static final int chart_content_userlist_item_video_layout = 2131362028;
    public static final int chart_userlist_item_screen_flip = 2131362029;
    public static final int chart_userlist_item_show_screen_media_info = 2131362030;
    public static final int chart_userlist_item_show_video_media_info = 2131362031;
    public static final int chart_userlist_item_video_flip = 2131362032;
    public static final int check_view = 2131362034;
    public static final int checkbox = 2131362035;
    public static final int checked = 2131362036;
    public static final int chevron = 2131362037;
    public static final int chip = 2131362038;
    /**
     * chip1 to chip3 take the consecutive values 2131362039 to 2131362041 directly after chip
     * (2131362038), because "chip" is a prefix of each and sorts first.
     */
    public static final int chip1 = 2131362039;
    public static final int chip2 = 2131362040;
    public static final int chip3 = 2131362041;
    public static final int chip_group = 2131362042;
    public static final int choose_ok_btn = 2131362043;
    public static final int choose_preview_btn = 2131362044;
    public static final int chronometer = 2131362045;
    public static final int civ_user_head_portrait = 2131362047;
    public static final int clForward = 2131362057;
    public static final int clInnerParent = 2131362060;
    public static final int clItemRoot = 2131362061;
    public static final int clTopPart = 2131362073;
    public static final int clWrapper = 2131362079;
    public static final int clamp = 2131362080;
    public static final int clear_text = 2131362082;
    public static final int clip_horizontal = 2131362083;
    public static final int clip_vertical = 2131362084;
    public static final int close = 2131362085;
    public static final int collapseActionView = 2131362087;
    public static final int commonGalleryFlBackground = 2131362088;
    public static final int commonGalleryToolbar = 2131362089;
    public static final int common_container_id = 2131362090;
    public static final int common_glide_item_tag_id = 2131362091;
    public static final int common_toolbar = 2131362092;
    public static final int confirm_button = 2131362093;
    public static final int container = 2131362094;
    public static final int container_nav_bar_title_tv = 2131362113;
    public static final int content = 2131362114;
    public static final int contentPanel = 2131362115;
    public static final int content_layout = 2131362116;
    public static final int controls_shadow = 2131362117;
    public static final int controls_wrapper = 2131362118;
    public static final int coordinator = 2131362119;
    public static final int cos = 2131362120;
    public static final int custom = 2131362122;
    public static final int customPanel = 2131362123;
    public static final int cut = 2131362125;
    public static final int dataBinding = 2131362134;
    public static final int date_picker_actions = 2131362135;
    public static final int dblDialogBottom = 2131362136;
    public static final int dblListDialogBottom = 2131362137;
    public static final int debugLoginModelBtn = 2131362138;
    public static final int debugSwtichModelBtn = 2131362139;
    public static final int decelerate = 2131362140;
    public static final int decelerateAndComplete = 2131362141;
    public static final int decor_content_parent = 2131362142;
    public static final int default_activity_button = 2131362143;
    public static final int deltaRelative = 2131362146;
    public static final int design_bottom_sheet = 2131362147;
    public static final int design_menu_item_action_area = 2131362148;
    public static final int design_menu_item_action_area_stub = 2131362149;
    public static final int design_menu_item_text = 2131362150;
    public static final int design_navigation_view = 2131362151;
    public static final int dialogBannelClose = 2131362152;
    public static final int dialogBannelIv = 2131362153;
    public static final int dialogBottomRvList = 2131362154;
    public static final int dialogBottomSheetGroupDivider = 2131362155;
    public static final int dialogBottomSheetGroupRv = 2131362156;
    public static final int dialogBottomSheetGroupTitle = 2131362157;
    public static final int dialogBottomSheetTvBottomAction = 2131362158;
    public static final int dialogBottomSheetTvItem = 2131362159;
    public static final int dialogBottomSheetTvItemSelection = 2131362160;
    public static final int dialogBottomSheetTvTitle = 2131362161;
    public static final int dialogBottomSheetVDivider = 2131362162;
    public static final int dialogCommentRelRoot = 2131362163;
    public static final int dialogCommentTvMessage = 2131362164;
    /**
     * dialogItemDivider1 jumps to 2131362170 from dialogCommentTvMessage at 2131362164. The five
     * numbers between them are held by no field in this class.
     */
    public static final int dialogItemDivider1 = 2131362170;
    public static final int dialogItemDivider2 = 2131362171;
    public static final int dialogListItemCb = 2131362172;
    public static final int dialogListItemTv = 2131362173;
    public static final int dialogMoreItemTvBottomAction = 2131362174;
    public static final int dialogMoreItemTvContent = 2131362175;
    public static final int dialogMoreItemTvItem1 = 2131362176;
    public static final int dialogMoreItemTvItem2 = 2131362177;
    public static final int dialogMoreItemTvTitle = 2131362178;
    public static final int dialogTipsTvMessage = 2131362180;
    public static final int dialogUpgradePb = 2131362184;
    public static final int dialogUpgradeTv = 2131362185;
    public static final int dialog_address_rv_content = 2131362186;
    public static final int dialog_address_tbl_tab = 2131362187;
    public static final int dialog_address_tv_province = 2131362188;
    public static final int dialog_address_tv_title = 2131362189;
    public static final int dialog_button = 2131362190;
    public static final int dialog_iv_result = 2131362191;
    public static final int dialog_result_tv_des = 2131362192;
    public static final int dialog_toast_message = 2131362193;
    public static final int disableHome = 2131362196;
    public static final int disposable = 2131362199;
    public static final int down = 2131362200;
    public static final int dragDown = 2131362201;
    public static final int dragEnd = 2131362202;
    public static final int dragLeft = 2131362203;
    public static final int dragPager = 2131362204;
    public static final int dragRight = 2131362205;
    public static final int dragStart = 2131362206;
    public static final int dragUp = 2131362207;
    public static final int dropdown_menu = 2131362210;
    public static final int easeIn = 2131362211;
    public static final int easeInOut = 2131362212;
    public static final int easeOut = 2131362213;
    public static final int easy_alert_dialog_layout = 2131362214;
    public static final int edit_query = 2131362215;
    public static final int empty = 2131362216;
    public static final int emptyContentTv = 2131362217;
    public static final int emptyGuideIv = 2131362218;
    public static final int emptyImageView = 2131362219;
    public static final int empty_txt = 2131362221;
    public static final int empty_view = 2131362222;
    public static final int empty_view_button = 2131362223;
    public static final int empty_view_content = 2131362224;
    public static final int empty_view_detail = 2131362225;
    public static final int empty_view_loading = 2131362226;
    public static final int empty_view_title = 2131362227;
    public static final int end = 2131362228;
    public static final int end_padder = 2131362229;
    public static final int enterAlways = 2131362230;
    public static final int enterAlwaysCollapsed = 2131362231;
    public static final int error = 2131362232;
    public static final int et_input = 2131362240;
    public static final int et_message_input = 2131362241;
    public static final int exitUntilCollapsed = 2131362242;
    public static final int expand_activities_button = 2131362243;
    public static final int expanded_menu = 2131362244;
    public static final int fade = 2131362245;
    public static final int feedEmptyView = 2131362246;
    public static final int fill = 2131362247;
    public static final int fill_horizontal = 2131362248;
    public static final int fill_vertical = 2131362249;
    public static final int filled = 2131362250;
    public static final int finish_txt = 2131362251;
    public static final int fixed = 2131362253;
    public static final int fl = 2131362254;
    public static final int flLevelDialogFunctionsRoot = 2131362256;
    public static final int flbottom = 2131362258;
    public static final int flip = 2131362259;
    public static final int float_window_full_root = 2131362260;
    public static final int floating = 2131362261;
    public static final int forever = 2131362262;
    public static final int fragment_container_view_tag = 2131362263;
    public static final int fullscreen_floatwindow_lockscreen_tv = 2131362264;
    public static final int galleryImage = 2131362265;
    public static final int galleryThubmImage = 2131362266;
    /**
     * Assigned 2131362267 in the static initializer. That is the single number left open between
     * galleryThubmImage (2131362266) and ghost_view (2131362268).
     */
    public static final int getVerificationCodeTv;
    public static final int ghost_view = 2131362268;
    public static final int ghost_view_holder = 2131362269;
    public static final int gif = 2131362270;
    public static final int glide_custom_view_target_tag = 2131362271;
    public static final int gone = 2131362272;
    public static final int group_divider = 2131362275;
    public static final int group_have_join_mic = 2131362276;
    public static final int group_list_item_accessoryView = 2131362277;
    public static final int group_list_item_detailTextView = 2131362278;
    public static final int group_list_item_holder_after_title = 2131362279;
    public static final int group_list_item_holder_before_accessory = 2131362280;
    public static final int group_list_item_imageView = 2131362281;
    public static final int group_list_item_textView = 2131362282;
    public static final int group_list_item_tips_dot = 2131362283;
    public static final int group_list_item_tips_new = 2131362284;
    public static final int group_list_section_header_textView = 2131362285;
    public static final int group_no_join_mic = 2131362286;
    public static final int group_set_titleLy = 2131362287;
    public static final int h_w = 2131362290;
    public static final int hint = 2131362292;
    public static final int home = 2131362293;
    public static final int homeAsUp = 2131362294;
    public static final int honorRequest = 2131362295;
    public static final int horizontal = 2131362296;
    public static final int icon = 2131362297;
    public static final int icon_frame = 2131362298;
    public static final int icon_group = 2131362299;
    public static final int idTil = 2131362300;
    public static final int id_view_other = 2131362301;
    public static final int id_view_position = 2131362302;
    public static final int id_view_tag = 2131362303;
    public static final int ifRoom = 2131362304;
    public static final int ifly_mnotice_image_container = 2131362305;
    public static final int ignore = 2131362306;
    public static final int ignoreRequest = 2131362307;
    public static final int image = 2131362308;
    public static final int image_items_ok = 2131362310;
    public static final int image_layout = 2131362311;
    public static final int image_view = 2131362312;
    public static final int image_view_crop = 2131362313;
    public static final int image_view_logo = 2131362314;
    public static final int image_view_state_aspect_ratio = 2131362315;
    public static final int image_view_state_rotate = 2131362316;
    public static final int image_view_state_scale = 2131362317;
    public static final int incompressible = 2131362318;
    public static final int indicator = 2131362319;
    public static final int info = 2131362320;
    public static final int invisible = 2131362321;
    public static final int italic = 2131362322;
    /**
     * This field and the next two are assigned 2131362323, 2131362324 and 2131362325 at the end of
     * the class. The three sort Line < Number < Title and sit between italic (2131362322) and
     * item_choose_layout (2131362326).
     */
    public static final int itemPhoneRegionLineView;
    /**
     * Assigned 2131362324 in the static initializer, one above itemPhoneRegionLineView.
     */
    public static final int itemPhoneRegionNumberTv;
    /**
     * Assigned 2131362325 in the static initializer. It precedes item_choose_layout because 'P'
     * (80) sorts before '_' (95).
     */
    public static final int itemPhoneRegionTitleTv;
    public static final int item_choose_layout = 2131362326;
    public static final int item_touch_helper_previous_elevation = 2131362327;
    public static final int ivArrow = 2131362330;
    public static final int ivBack = 2131362333;
    public static final int ivPhoto = 2131362351;
    public static final int ivPlayAudio = 2131362352;
    public static final int ivPlayLoading = 2131362353;
    public static final int ivRemove = 2131362356;
    public static final int ivSelected = 2131362358;
    public static final int ivShareIcon = 2131362363;
    public static final int ivThumb = 2131362364;
    public static final int ivVideoTemplate = 2131362370;
    public static final int iv_arrow = 2131362375;
    public static final int iv_arrow_up = 2131362376;
    public static final int iv_bgImg = 2131362377;
    public static final int iv_close = 2131362378;
    public static final int iv_close_beauty = 2131362379;
    public static final int iv_left1 = 2131362380;
    public static final int iv_left2 = 2131362381;
    public static final int iv_left3 = 2131362382;
    public static final int iv_left4 = 2131362383;
    public static final int iv_mic = 2131362385;
    public static final int iv_mic_notice = 2131362386;
    public static final int iv_pop_icon = 2131362387;
    public static final int js_bridge_progress_bar = 2131362388;
    public static final int js_bridge_title_bar = 2131362389;
    public static final int js_bridge_web_view = 2131362390;
    public static final int jumpToEnd = 2131362391;
    public static final int jumpToStart = 2131362392;
    public static final int labeled = 2131362393;
    public static final int largeLabel = 2131362394;
    public static final int layout = 2131362395;
    public static final int layout_aspect_ratio = 2131362396;
    public static final int layout_error = 2131362397;
    public static final int layout_rotate_wheel = 2131362398;
    public static final int layout_scale_wheel = 2131362399;
    public static final int left = 2131362400;
    public static final int left_center = 2131362401;
    /**
     * line1 (2131362402) and line3 (2131362403) are consecutive. The numbers follow the sorted
     * list of existing names, not the digit in the name, so no id is set aside for a line2.
     */
    public static final int line1 = 2131362402;
    public static final int line3 = 2131362403;
    /**
     * lineRight (2131362404) follows line3 because '3' (51) sorts before 'R' (82).
     */
    public static final int lineRight = 2131362404;
    public static final int linear = 2131362405;
    public static final int listMode = 2131362406;
    public static final int list_item = 2131362407;
    public static final int llBottom = 2131362410;
    public static final int ll_pop_item = 2131362414;
    public static final int ll_root = 2131362415;
    public static final int load_more_load_complete_view = 2131362416;
    public static final int load_more_load_end_view = 2131362417;
    public static final int load_more_load_fail_view = 2131362418;
    public static final int load_more_loading_view = 2131362419;
    public static final int loading = 2131362420;
    public static final int loadingProgressBar = 2131362421;
    public static final int loading_progress = 2131362422;
    public static final int loading_text = 2131362423;
    /**
     * Assigned 2131362425 in the static initializer, between loading_text (2131362423) and masked
     * (2131362432). The lowercase 'm' followed by uppercase 'P' sorts before "ma".
     */
    public static final int mPhoneRegionCloseCl;
    public static final int masked = 2131362432;
    public static final int media_actions = 2131362433;
    public static final int media_item = 2131362434;
    public static final int media_item_check = 2131362435;
    public static final int media_item_check_txt = 2131362436;
    public static final int media_layout = 2131362437;
    public static final int media_recycleview = 2131362438;
    public static final int media_result = 2131362439;
    public static final int media_thumbnail = 2131362440;
    public static final int menu_crop = 2131362441;
    public static final int menu_image_item_selected = 2131362442;
    public static final int menu_loader = 2131362443;
    public static final int message = 2131362444;
    public static final int middle = 2131362445;
    public static final int mini = 2131362446;
    public static final int mini_content_protection = 2131362447;
    public static final int mirror = 2131362448;
    public static final int month_grid = 2131362449;
    public static final int month_navigation_bar = 2131362450;
    public static final int month_navigation_fragment_toggle = 2131362451;
    public static final int month_navigation_next = 2131362452;
    public static final int month_navigation_previous = 2131362453;
    public static final int month_title = 2131362454;
    public static final int motion_base = 2131362455;
    public static final int mpv = 2131362456;
    public static final int mtrl_calendar_day_selector_frame = 2131362457;
    public static final int mtrl_calendar_days_of_week = 2131362458;
    public static final int mtrl_calendar_frame = 2131362459;
    public static final int mtrl_calendar_main_pane = 2131362460;
    public static final int mtrl_calendar_months = 2131362461;
    public static final int mtrl_calendar_selection_frame = 2131362462;
    public static final int mtrl_calendar_text_input_frame = 2131362463;
    public static final int mtrl_calendar_year_selector_frame = 2131362464;
    public static final int mtrl_card_checked_layer_id = 2131362465;
    public static final int mtrl_child_content_container = 2131362466;
    public static final int mtrl_internal_children_alpha_tag = 2131362467;
    public static final int mtrl_motion_snapshot_view = 2131362468;
    public static final int mtrl_picker_fullscreen = 2131362469;
    public static final int mtrl_picker_header = 2131362470;
    public static final int mtrl_picker_header_selection_text = 2131362471;
    public static final int mtrl_picker_header_title_and_selection = 2131362472;
    public static final int mtrl_picker_header_toggle = 2131362473;
    public static final int mtrl_picker_text_input_date = 2131362474;
    public static final int mtrl_picker_text_input_range_end = 2131362475;
    public static final int mtrl_picker_text_input_range_start = 2131362476;
    public static final int mtrl_picker_title_text = 2131362477;
    public static final int multi_picker_layout = 2131362478;
    public static final int multiply = 2131362479;
    public static final int nav_bar_img = 2131362480;
    public static final int nav_bar_left_btn = 2131362481;
    public static final int nav_bar_left_tv = 2131362482;
    public static final int nav_bar_right_btn = 2131362483;
    public static final int nav_bar_right_help_tv = 2131362484;
    public static final int nav_bar_right_tv = 2131362485;
    public static final int nav_bar_root = 2131362486;
    public static final int nav_bar_sumit_btn = 2131362487;
    public static final int nav_bar_title_tv = 2131362488;
    public static final int nav_top_bar = 2131362489;
    public static final int navigation_header_container = 2131362490;
    public static final int net_error = 2131362491;
    public static final int never = 2131362492;
    public static final int nickTil = 2131362493;
    public static final int none = 2131362495;
    public static final int normal = 2131362496;
    public static final int notification_background = 2131362497;
    public static final int notification_main_column = 2131362498;
    public static final int notification_main_column_container = 2131362499;
    public static final int off = 2131362500;
    public static final int on = 2131362501;
    public static final int onAttachStateChangeListener = 2131362502;
    public static final int onDateChanged = 2131362503;
    /**
     * Assigned 2131362504 in the static initializer. It sits between onDateChanged (2131362503)
     * and original (2131362505), since "onD" < "one" and "one" < "ori".
     */
    public static final int oneKeyBindAtl;
    public static final int original = 2131362505;
    public static final int originalLayout = 2131362506;
    public static final int outline = 2131362507;
    public static final int packed = 2131362508;
    public static final int pager = 2131362509;
    public static final int parallax = 2131362510;
    public static final int parent = 2131362511;
    public static final int parentPanel = 2131362512;
    public static final int parentRelative = 2131362513;
    public static final int parent_matrix = 2131362514;
    public static final int password_toggle = 2131362515;
    public static final int path = 2131362516;
    public static final int pathRelative = 2131362517;
    public static final int pb = 2131362519;
    public static final int percent = 2131362521;
    public static final int phoneManualPhoneInputRl = 2131362523;
    /**
     * This field and phoneNumberET are assigned 2131362524 and 2131362525 in the static
     * initializer. They fill the run between phoneManualPhoneInputRl (2131362523) and
     * phoneOnekeyPhoneAgreementTv (2131362526); "CleanIv" sorts before "ET" because 'C' < 'E'.
     */
    public static final int phoneNumberCleanIv;
    /**
     * Assigned 2131362525 in the static initializer, one above phoneNumberCleanIv.
     */
    public static final int phoneNumberET;
    public static final int phoneOnekeyPhoneAgreementTv = 2131362526;
    /**
     * Assigned 2131362527 in the static initializer. With phoneRegionRrv at 2131362528, it fills
     * the two numbers between phoneOnekeyPhoneAgreementTv (…526) and phoneVerificationCodeLl
     * (…529).
     */
    public static final int phoneOnekeyPhoneAuthenticationTv;
    /**
     * Assigned 2131362528 in the static initializer. "phoneR" sorts after "phoneO" and before
     * "phoneV".
     */
    public static final int phoneRegionRrv;
    public static final int phoneVerificationCodeLl = 2131362529;
    public static final int phone_manual_upper_limit_tv = 2131362530;
    public static final int phone_onekey_phone_agreement_ll = 2131362531;
    /**
     * Assigned 2131362532 in the static initializer, between the agreement id (2131362531) and the
     * number id (2131362533). "commit" sorts between "agreement" and "number".
     */
    public static final int phone_onekey_phone_commit_tv;
    public static final int phone_onekey_phone_number_tv = 2131362533;
    public static final int phone_onekey_phone_other_tv = 2131362534;
    public static final int phone_onekey_phone_source_tv = 2131362535;
    public static final int phone_onekey_privacy_tv = 2131362536;
    public static final int phone_onekey_title_sub_tv = 2131362537;
    public static final int phone_onekey_user_tv = 2131362538;
    public static final int phone_region_title_cl = 2131362539;
    public static final int photo_view = 2131362540;
    public static final int pick_album_txt = 2131362541;
    public static final int picker_Tv_ok = 2131362542;
    public static final int pin = 2131362543;
    public static final int pns_nav_return = 2131362544;
    public static final int pns_nav_title = 2131362545;
    public static final int pns_optional_layer_container = 2131362546;
    public static final int pns_protocol_checkbox = 2131362547;
    public static final int pns_protocol_textview = 2131362548;
    public static final int position = 2131362549;
    public static final int postLayout = 2131362550;
    public static final int progressBar = 2131362552;
    public static final int progressLoadMore = 2131362553;
    public static final int progress_circular = 2131362554;
    public static final int progress_horizontal = 2131362555;
    public static final int qmui_bottom_sheet_cancel = 2131362559;
    public static final int qmui_bottom_sheet_title = 2131362560;
    public static final int qmui_click_debounce_action = 2131362561;
    public static final int qmui_click_timestamp = 2131362562;
    public static final int qmui_dialog_content_id = 2131362563;
    public static final int qmui_dialog_edit_input = 2131362564;
    public static final int qmui_dialog_edit_right_icon = 2131362565;
    public static final int qmui_dialog_operator_layout_id = 2131362566;
    public static final int qmui_dialog_title_id = 2131362567;
    public static final int qmui_do_not_intercept_keyboard_inset = 2131362568;
    public static final int qmui_popup_close_btn_id = 2131362569;
    public static final int qmui_skin_adapter = 2131362570;
    public static final int qmui_skin_apply_listener = 2131362571;
    public static final int qmui_skin_current = 2131362572;
    public static final int qmui_skin_default_attr_provider = 2131362573;
    public static final int qmui_skin_skip_for_maker = 2131362574;
    public static final int qmui_skin_value = 2131362575;
    public static final int qmui_tab_segment_item_id = 2131362576;
    public static final int qmui_topbar_item_left_back = 2131362577;
    public static final int qmui_view_can_not_cache_tag = 2131362578;
    public static final int qmui_view_offset_helper = 2131362579;
    public static final int qmui_window_inset_keyboard_area_consumer = 2131362580;
    public static final int radio = 2131362581;
    public static final int rectangles = 2131362583;
    /**
     * recycler_view (2131362584) and recyclerview (2131362585) are distinct ids. '_' (95) sorts
     * before 'v' (118), so the underscored name comes first.
     */
    public static final int recycler_view = 2131362584;
    public static final int recyclerview = 2131362585;
    public static final int repeat = 2131362586;
    public static final int requesting = 2131362588;
    public static final int reverse = 2131362589;
    public static final int reverseSawtooth = 2131362590;
    public static final int right = 2131362591;
    public static final int right_icon = 2131362592;
    public static final int right_side = 2131362593;
    public static final int rlTitle = 2131362594;
    public static final int rl_left = 2131362595;
    public static final int rl_right3 = 2131362596;
    public static final int rl_right4 = 2131362597;
    public static final int rl_selector = 2131362598;
    public static final int root = 2131362599;
    public static final int rootCardView = 2131362601;
    public static final int root_dialog = 2131362603;
    public static final int rotate_scroll_wheel = 2131362604;
    public static final int rounded = 2131362605;
    public static final int row_index_key = 2131362606;
    public static final int rvDialogListContent = 2131362613;
    public static final int rvGridPhotos = 2131362616;
    public static final int rv_content = 2131362624;
    public static final int rv_live_type = 2131362625;
    public static final int save_non_transition_alpha = 2131362626;
    public static final int save_overlay_view = 2131362627;
    public static final int sawtooth = 2131362628;
    public static final int scale = 2131362629;
    public static final int scale_scroll_wheel = 2131362630;
    public static final int screen = 2131362631;
    public static final int screen_params = 2131362632;
    public static final int scroll = 2131362633;
    public static final int scrollIndicatorDown = 2131362634;
    public static final int scrollIndicatorUp = 2131362635;
    public static final int scrollView = 2131362636;
    public static final int scrollable = 2131362637;
    public static final int search_badge = 2131362640;
    public static final int search_bar = 2131362641;
    public static final int search_button = 2131362642;
    public static final int search_close_btn = 2131362643;
    public static final int search_edit_frame = 2131362644;
    public static final int search_go_btn = 2131362645;
    public static final int search_mag_icon = 2131362646;
    public static final int search_plate = 2131362647;
    public static final int search_src_text = 2131362648;
    public static final int search_voice_btn = 2131362649;
    /**
     * seek_bar (2131362650) comes before seekbar (2131362651) by the same underscore-before-letter
     * rule. The two names do not share a value.
     */
    public static final int seek_bar = 2131362650;
    public static final int seekbar = 2131362651;
    public static final int seekbar_value = 2131362652;
    public static final int select_dialog_listview = 2131362653;
    public static final int selected = 2131362654;
    public static final int selected_album = 2131362655;
    public static final int server_error = 2131362656;
    public static final int shortcut = 2131362657;
    public static final int showCustom = 2131362658;
    public static final int showHome = 2131362659;
    public static final int showTitle = 2131362660;
    public static final int sin = 2131362661;
    public static final int size = 2131362662;
    public static final int slide = 2131362664;
    public static final int smallLabel = 2131362665;
    public static final int snackbar_action = 2131362666;
    public static final int snackbar_text = 2131362667;
    public static final int snap = 2131362668;
    public static final int spacer = 2131362670;
    public static final int spinner = 2131362671;
    public static final int spline = 2131362672;
    public static final int split_action_bar = 2131362673;
    public static final int spread = 2131362674;
    public static final int spread_inside = 2131362675;
    public static final int square = 2131362676;
    public static final int src_atop = 2131362677;
    public static final int src_in = 2131362678;
    public static final int src_over = 2131362679;
    public static final int srl_classics_arrow = 2131362680;
    public static final int srl_classics_center = 2131362681;
    public static final int srl_classics_progress = 2131362682;
    public static final int srl_classics_title = 2131362683;
    public static final int srl_classics_update = 2131362684;
    public static final int srl_footer_arrow = 2131362685;
    public static final int standard = 2131362686;
    public static final int start = 2131362687;
    public static final int startHorizontal = 2131362688;
    public static final int startVertical = 2131362689;
    public static final int state_aspect_ratio = 2131362690;
    public static final int state_rotate = 2131362691;
    public static final int state_scale = 2131362692;
    public static final int staticLayout = 2131362693;
    public static final int staticPostLayout = 2131362694;
    public static final int status_bar_latest_event_content = 2131362695;
    public static final int stop = 2131362696;
    public static final int stretch = 2131362697;
    public static final int submenuarrow = 2131362699;
    public static final int submit_area = 2131362700;
    public static final int svConfirmDialogMessage = 2131362701;
    public static final int switchWidget = 2131362702;
    public static final int switcher = 2131362703;
    public static final int tabMode = 2131362705;
    public static final int tag_accessibility_actions = 2131362707;
    public static final int tag_accessibility_clickable_spans = 2131362708;
    public static final int tag_accessibility_heading = 2131362709;
    public static final int tag_accessibility_pane_title = 2131362710;
    public static final int tag_screen_reader_focusable = 2131362711;
    public static final int tag_transition_group = 2131362712;
    public static final int tag_unhandled_key_event_manager = 2131362713;
    public static final int tag_unhandled_key_listeners = 2131362714;
    public static final int tempValue = 2131362715;
    public static final int test_checkbox_android_button_tint = 2131362716;
    public static final int test_checkbox_app_button_tint = 2131362717;
    public static final int test_radiobutton_android_button_tint = 2131362718;
    public static final int test_radiobutton_app_button_tint = 2131362719;
    public static final int text = 2131362720;
    public static final int text2 = 2131362721;
    public static final int textSpacerNoButtons = 2131362723;
    public static final int textSpacerNoTitle = 2131362724;
    public static final int textView = 2131362726;
    public static final int textWatcher = 2131362727;
    public static final int text_input_end_icon = 2131362728;
    public static final int text_input_start_icon = 2131362729;
    public static final int text_view_crop = 2131362730;
    public static final int text_view_rotate = 2131362731;
    public static final int text_view_scale = 2131362732;
    public static final int textinput_counter = 2131362733;
    public static final int textinput_error = 2131362734;
    public static final int textinput_helper_text = 2131362735;
    public static final int textinput_placeholder = 2131362736;
    public static final int textinput_prefix_text = 2131362737;
    public static final int textinput_suffix_text = 2131362738;
    public static final int time = 2131362739;
    public static final int title = 2131362740;
    public static final int titleDividerNoCustom = 2131362741;
    public static final int title_template = 2131362742;
    public static final int tlMedia = 2131362743;
    /**
     * toolBar (2131362745) and toolbar (2131362746) are separate fields with separate ids. The
     * names differ only in case, and 'B' (66) sorts before 'b' (98).
     */
    public static final int toolBar = 2131362745;
    public static final int toolbar = 2131362746;
    public static final int toolbar_title = 2131362747;
    public static final int top = 2131362748;
    public static final int topPanel = 2131362750;
    public static final int top_toolbar = 2131362751;
    public static final int touch_outside = 2131362752;
    public static final int transition_current_scene = 2131362755;
    public static final int transition_layout_save = 2131362756;
    public static final int transition_position = 2131362757;
    public static final int transition_scene_layoutid_cache = 2131362758;
    /**
     * transition_transform (2131362759) precedes transparent (2131362760) because "transi" sorts
     * before "transp".
     */
    public static final int transition_transform = 2131362759;
    public static final int transparent = 2131362760;
    public static final int triangle = 2131362761;
    public static final int tvAdded = 2131362764;
    public static final int tvCancelUpload = 2131362773;
    /**
     * Assigned 2131362774 in the static initializer. It follows tvCancelUpload (2131362773)
     * because 'a' < 'h', and precedes tvConfirmDialogMessage (2131362780).
     */
    public static final int tvChangePhone;
    public static final int tvConfirmDialogMessage = 2131362780;
    public static final int tvConfirmDialogTitle = 2131362781;
    public static final int tvContent = 2131362782;
    public static final int tvDialogNegative = 2131362790;
    public static final int tvDialogNeutral = 2131362791;
    public static final int tvDialogPositive = 2131362792;
    public static final int tvListDialogTitle = 2131362807;
    public static final int tvLoadMore = 2131362808;
    public static final int tvLoadingTips = 2131362810;
    public static final int tvMenuPick = 2131362812;
    public static final int tvOperate = 2131362819;
    public static final int tvOperate2 = 2131362820;
    public static final int tvPlayTime = 2131362822;
    public static final int tvPop = 2131362823;
    public static final int tvShareText = 2131362834;
    public static final int tvTitle = 2131362844;
    public static final int tvVideoDuration = 2131362860;
    public static final int tv_beauty = 2131362870;
    public static final int tv_beauty_one = 2131362871;
    public static final int tv_beauty_three = 2131362872;
    public static final int tv_beauty_two = 2131362873;
    public static final int tv_cancel = 2131362874;
    public static final int tv_cancle = 2131362875;
    public static final int tv_center = 2131362876;
    public static final int tv_creating = 2131362877;
    public static final int tv_creating_dot = 2131362878;
    public static final int tv_dot = 2131362879;
    public static final int tv_gallery = 2131362880;
    public static final int tv_join_mic = 2131362881;
    public static final int tv_join_mic_num = 2131362882;
    public static final int tv_left3 = 2131362883;
    public static final int tv_left4 = 2131362884;
    public static final int tv_msg_content = 2131362886;
    public static final int tv_pop_func = 2131362887;
    public static final int tv_progress = 2131362888;
    public static final int tv_prompt = 2131362889;
    public static final int tv_take_photo = 2131362891;
    public static final int tv_title = 2131362892;
    public static final int tv_user_name = 2131362893;
    public static final int type_circle = 2131362895;
    public static final int type_rect = 2131362896;
    public static final int ucrop = 2131362897;
    public static final int ucrop_frame = 2131362898;
    public static final int ucrop_photobox = 2131362899;
    public static final int unchecked = 2131362900;
    public static final int underline = 2131362901;
    public static final int uniform = 2131362902;
    public static final int unlabeled = 2131362903;
    public static final int up = 2131362904;
    public static final int useLogo = 2131362906;
    public static final int utvBottomIconView = 2131362912;
    public static final int utvLeftIconView = 2131362913;
    public static final int utvRightIconView = 2131362914;
    public static final int utvTopIconView = 2131362915;
    public static final int vBtmLine = 2131362916;
    public static final int vLine = 2131362918;
    public static final int vSpecialLine = 2131362919;
    /**
     * This field and verifyCodeCancelIv are assigned 2131362920 and 2131362921 in the static
     * initializer. They fall between vSpecialLine (2131362919) and vertical (2131362922), because
     * "verifi" < "verify" and "verify" < "vert" fails only at the fourth letter, where 'i' < 't'.
     */
    public static final int verificationCodeEt;
    /**
     * Assigned 2131362921 in the static initializer, one above verificationCodeEt. The last
     * letters compared are 'i' < 'y'.
     */
    public static final int verifyCodeCancelIv;
    public static final int vertical = 2131362922;
    public static final int video_duration = 2131362924;
    public static final int video_duration_txt = 2131362925;
    public static final int video_layout = 2131362926;
    public static final int video_params = 2131362927;
    public static final int video_play_button = 2131362928;
    public static final int video_size_txt = 2131362929;
    public static final int viewBottomDivider = 2131362931;
    public static final int viewDialogBtnLeftDivider = 2131362932;
    public static final int viewDialogBtnRightDivider = 2131362933;
    public static final int viewPager = 2131362935;
    public static final int view_line = 2131362939;
    public static final int view_offset_helper = 2131362940;
    public static final int view_overlay = 2131362941;
    public static final int visible = 2131362942;
    public static final int visible_removing_fragment_view_tag = 2131362943;
    public static final int w_h = 2131362946;
    public static final int web_fl_custom = 2131362947;
    public static final int web_pb = 2131362948;
    public static final int web_view = 2131362949;
    public static final int white = 2131362951;
    public static final int widgetAppTitleCuttingLine = 2131362952;
    public static final int widgetSelectingIvDelete = 2131362953;
    public static final int widgetSelectingIvPhoto = 2131362954;
    public static final int widgetTextItemIvArrow = 2131362955;
    public static final int widgetTextItemLine = 2131362956;
    public static final int widgetTextItemTvSubtitle = 2131362957;
    public static final int widgetTextItemTvTitle = 2131362958;
    public static final int withText = 2131362959;
    /**
     * withinBounds (2131362960) follows withText (2131362959) because uppercase 'T' sorts before
     * lowercase 'i'.
     */
    public static final int withinBounds = 2131362960;
    public static final int wrap = 2131362961;
    public static final int wrap_content = 2131362962;
    public static final int wrapper_adapter_id_item_msg_tv = 2131362963;
    public static final int wrapper_adapter_id_item_pb = 2131362964;
    public static final int wrapper_controls = 2131362965;
    public static final int wrapper_reset_rotate = 2131362966;
    public static final int wrapper_rotate_by_angle = 2131362967;
    public static final int wrapper_states = 2131362968;
    public static final int wv_birth_day = 2131362969;
    public static final int wv_birth_month = 2131362970;
    public static final int wv_birth_year = 2131362971;
    public static final int xng_dialog_cancel = 2131362972;
    public static final int xng_dialog_msg = 2131362973;
    public static final int xng_dialog_notice = 2131362974;
    public static final int xng_dialog_submit = 2131362975;
    public static final int xng_dialog_title = 2131362976;
    public static final int xng_dialog_upline = 2131362977;
    /**
     * zero_corner_chip holds the highest value in the class, 2131362978, as the last name in sort
     * order.
     */
    public static final int zero_corner_chip = 2131362978;

    /**
     * Keeps the class from being instantiated. Every member is static, so an instance would have
     * nothing of its own.
     */
    private R$id() {
    }

    static {
        // The static initializer runs once, when the class is first initialized, and gives each of
        // the sixteen blank finals its only value. The compiler requires exactly one assignment
        // per field along this path, so deleting a line here or assigning a field twice stops
        // compilation. Because these values are read from this class at run time, changing one
        // takes effect without recompiling the classes that use it, unlike the inline literals
        // above.
        bindPhoneConfirmTv = 2131361972;
        bindTelephoneAtl = 2131361973;
        getVerificationCodeTv = 2131362267;
        itemPhoneRegionLineView = 2131362323;
        itemPhoneRegionNumberTv = 2131362324;
        itemPhoneRegionTitleTv = 2131362325;
        // mPhoneRegionCloseCl gets 2131362425. That number is the only one assigned here that is
        // not adjacent to an inline neighbour on both sides, since masked sits further up at
        // 2131362432.
        mPhoneRegionCloseCl = 2131362425;
        oneKeyBindAtl = 2131362504;
        phoneNumberCleanIv = 2131362524;
        phoneNumberET = 2131362525;
        phoneOnekeyPhoneAuthenticationTv = 2131362527;
        phoneRegionRrv = 2131362528;
        // phone_onekey_phone_commit_tv gets 2131362532. It is the one late field whose name uses
        // underscores, and it is placed by the same character-code order as the rest.
        phone_onekey_phone_commit_tv = 2131362532;
        tvChangePhone = 2131362774;
        verificationCodeEt = 2131362920;
        // The last assignment, 2131362921, completes the sixteen. Each value assigned here is
        // distinct from every inline value in the class.
        verifyCodeCancelIv = 2131362921;
    }
}
