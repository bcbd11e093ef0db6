/*
 * Gives 1158 names a fixed int each, as public static final fields of one class. There are no
 * methods and no mutable state, so the class is only a lookup table read through static field
 * access. The names are listed in ASCII sort order: uppercase letters sort before underscore, and
 * underscore sorts before lowercase letters. The values rise in the same order, from 2131361793 to
 * 2131362978. A few numbers in that range are skipped, but each value that is used belongs to
 * exactly one name.
 */
package cn.garbevel.bxtapp.main;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside. Each field is a static final int set from a literal, which makes it a
 * compile-time constant. Java copies such a value into every class that reads it, so changing a
 * number here has no effect on already-compiled callers until they are recompiled. The same
 * property lets these fields serve as case labels in a switch.
 */
public final class R$id {
    /**
     * BLOCK holds the lowest value in the class, 2131361793. Names that begin with a capital
     * letter occupy the first 32 fields, because uppercase letters sort before lowercase ones. For
     * example, Translate (2131361829) comes immediately before aboutUs (2131361830).
     */
    public static final int BLOCK = 2131361793;
    public static final int BOTH = 2131361794;
    /**
     * BOTTOM (2131361795) and bottom (2131361978, further down) are two separate constants that
     * differ only in letter case. A name lookup must match case exactly to get the intended value.
     */
    public static final int BOTTOM = 2131361795;
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    /**
     * The four BaseQuickAdapter_ fields take 2131361798 to 2131361801 in a row. They follow
     * BOTTOM_START because 'O' sorts before 'a', so the all-caps prefix wins the comparison at the
     * second character.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361798;
    public static final int BaseQuickAdapter_dragging_support = 2131361799;
    public static final int BaseQuickAdapter_swiping_support = 2131361800;
    public static final int BaseQuickAdapter_viewholder_support = 2131361801;
    /**
     * The values 2131361802 and 2131361803 are held by no field here. A reverse lookup from either
     * number therefore finds no name in this class.
     */
    public static final int FixedBehind = 2131361804;
    public static final int FixedFront = 2131361805;
    /**
     * The value 2131361806 is skipped between FixedFront and MatchLayout, so the numbering is not
     * strictly consecutive.
     */
    public static final int MatchLayout = 2131361807;
    public static final int NBCustomerService = 2131361808;
    /**
     * NONE (2131361809) and the lowercase none (2131362495) are distinct constants with different
     * values, as are NORMAL on the next line and normal further down.
     */
    public static final int NONE = 2131361809;
    public static final int NORMAL = 2131361810;
    public static final int NO_DEBUG = 2131361811;
    public static final int NbChat = 2131361812;
    public static final int ProgressDescTv = 2131361813;
    public static final int ProgressIconView = 2131361814;
    public static final int ProgressPercentTv = 2131361815;
    public static final int ProgressRootView = 2131361816;
    public static final int ResultRootView = 2131361817;
    public static final int SELECT = 2131361818;
    /**
     * No field holds 2131361819, the number between SELECT (2131361818) and SHOW_ALL (2131361820).
     */
    public static final int SHOW_ALL = 2131361820;
    public static final int SHOW_PATH = 2131361821;
    public static final int SHOW_PROGRESS = 2131361822;
    /**
     * The value 2131361823 is unused before Scale. Scale is also distinct from the lowercase scale
     * (2131362629), so the two must not be swapped when referring to one of them.
     */
    public static final int Scale = 2131361824;
    /**
     * TOP (2131361825) and top (2131362748) differ only in case but hold different numbers. The
     * same holds for TOP_END and TOP_START, which have no lowercase counterparts here.
     */
    public static final int TOP = 2131361825;
    public static final int TOP_END = 2131361826;
    public static final int TOP_START = 2131361827;
    /**
     * TRIANGLE (2131361828) has a separate lowercase twin, triangle (2131362761), near the end of
     * the class.
     */
    public static final int TRIANGLE = 2131361828;
    /**
     * Translate is the last capitalised name, at 2131361829. The very next value, 2131361830,
     * starts the lowercase names with aboutUs.
     */
    public static final int Translate = 2131361829;
    public static final int aboutUs = 2131361830;
    public static final int aboutUsNav = 2131361831;
    public static final int accelerate = 2131361832;
    public static final int accessibility_action_clickable_span = 2131361833;
    /**
     * The accessibility_custom_action_ numbers are placed by text order, not numeric order, so _1
     * is followed by _10 through _19 before _2 appears. As a result, _1 is 2131361835 and _10 is
     * 2131361836.
     */
    public static final int accessibility_custom_action_0 = 2131361834;
    public static final int accessibility_custom_action_1 = 2131361835;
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
     * Because of text ordering, accessibility_custom_action_2 gets 2131361846, which is one above
     * accessibility_custom_action_19 (2131361845). The suffix number therefore cannot be used to
     * compute the field value by simple addition.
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
    /**
     * The suffix _31 is the highest numerically, but its value 2131361859 is not the highest of
     * the group, because _4 through _9 follow it up to 2131361865. The 32 suffixes, 0 to 31, fill
     * 2131361834 to 2131361865 with no gap: 2131361865 − 2131361834 + 1 = 32.
     */
    public static final int accessibility_custom_action_31 = 2131361859;
    public static final int accessibility_custom_action_4 = 2131361860;
    public static final int accessibility_custom_action_5 = 2131361861;
    public static final int accessibility_custom_action_6 = 2131361862;
    public static final int accessibility_custom_action_7 = 2131361863;
    public static final int accessibility_custom_action_8 = 2131361864;
    public static final int accessibility_custom_action_9 = 2131361865;
    public static final int accountBindAtl = 2131361866;
    public static final int accountCb = 2131361867;
    public static final int accountReadDeclareTv = 2131361868;
    public static final int accountWxTvDes1 = 2131361869;
    public static final int accountWxTvDes2 = 2131361870;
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
    public static final int aiDrawEmptyView = 2131361900;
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
    /**
     * The value 2131361912 is skipped here, so always takes 2131361913 even though aligned just
     * above has 2131361911.
     */
    public static final int always = 2131361913;
    public static final int animateToEnd = 2131361914;
    public static final int animateToStart = 2131361915;
    public static final int appBarLayout = 2131361916;
    public static final int appNavBar = 2131361917;
    public static final int articleDetail = 2131361918;
    public static final int articleEmptyView = 2131361919;
    public static final int articleResult = 2131361920;
    public static final int asConfigured = 2131361921;
    public static final int assistantAppBar = 2131361922;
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
    public static final int barTop = 2131361948;
    /**
     * The value 2131361949 sits between barTop and barrierLeft and is held by no field in this
     * class.
     */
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
    /**
     * The value 2131361970 is unused. beginning follows baseline (2131361969) at 2131361971.
     */
    public static final int beginning = 2131361971;
    public static final int bindPhoneConfirmTv = 2131361972;
    public static final int bindTelephoneAtl = 2131361973;
    public static final int bindTelephoneTil = 2131361974;
    public static final int black = 2131361975;
    public static final int blank = 2131361976;
    public static final int blocking = 2131361977;
    /**
     * This lowercase bottom is a separate field from BOTTOM (2131361795). Code that wants this
     * value must spell it in lowercase.
     */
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
    /**
     * bt_send (2131361992) and btn_send (2131362006) are separate constants whose names differ by
     * one letter. Their values are 14 apart because other btn names sort between them.
     */
    public static final int bt_send = 2131361992;
    /**
     * btnCancel, cancel_button, tvCancel, tv_cancel and tv_cancle are five distinct fields with
     * five different values (2131361993, 2131362015, 2131362772, 2131362874, 2131362875). No one
     * of them stands in for another.
     */
    public static final int btnCancel = 2131361993;
    public static final int btnChatReset = 2131361994;
    public static final int btnClose = 2131361995;
    public static final int btnComplete = 2131361996;
    public static final int btnDel = 2131361997;
    public static final int btnLeft = 2131361998;
    public static final int btnMe1 = 2131361999;
    /**
     * btnOK (2131362000) and tvOK (2131362817) are independent constants, despite sharing the OK
     * suffix.
     */
    public static final int btnOK = 2131362000;
    public static final int btnStartChat = 2131362001;
    public static final int btnSubscribe1 = 2131362002;
    public static final int btnTip = 2131362003;
    public static final int btnVoice = 2131362004;
    public static final int btnVoiceSwitch = 2131362005;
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
    public static final int cbReceiveSelect = 2131362017;
    public static final int cbSendSelect = 2131362018;
    public static final int center = 2131362019;
    public static final int center_horizontal = 2131362020;
    public static final int center_vertical = 2131362021;
    public static final int chain = 2131362022;
    /**
     * The value 2131362023 is skipped between chain and changeVoice.
     */
    public static final int changeVoice = 2131362024;
    public static final int chart_content_userlist_item2_surface_container = 2131362025;
    public static final int chart_content_userlist_item_screen_layout = 2131362026;
    public static final int chart_content_userlist_item_surface_container = 2131362027;
    public static final int chart_content_userlist_item_video_layout = 2131362028;
    public static final int chart_userlist_item_screen_flip = 2131362029;
    public static final int chart_userlist_item_show_screen_media_info = 2131362030;
    public static final int chart_userlist_item_show_video_media_info = 2131362031;
    public static final int chart_userlist_item_video_flip = 2131362032;
    public static final int chatVoice = 2131362033;
    public static final int check_view = 2131362034;
    public static final int checkbox = 2131362035;
    public static final int checked = 2131362036;
    public static final int chevron = 2131362037;
    public static final int chip = 2131362038;
    /**
     * chip (2131362038) sorts before chip1 because a shorter name that is a prefix comes first.
     * Together, chip, chip1, chip2 and chip3 occupy four consecutive values, 2131362038 to
     * 2131362041.
     */
    public static final int chip1 = 2131362039;
    public static final int chip2 = 2131362040;
    public static final int chip3 = 2131362041;
    public static final int chip_group = 2131362042;
    public static final int choose_ok_btn = 2131362043;
    public static final int choose_preview_btn = 2131362044;
    public static final int chronometer = 2131362045;
    public static final int civBg = 2131362046;
    public static final int civ_user_head_portrait = 2131362047;
    public static final int clAgreement = 2131362048;
    public static final int clAvatar = 2131362049;
    public static final int clBottom = 2131362050;
    public static final int clCancel = 2131362051;
    public static final int clCheckbox = 2131362052;
    public static final int clConfirm = 2131362053;
    public static final int clContainer = 2131362054;
    public static final int clContentTop = 2131362055;
    public static final int clContentTopParent = 2131362056;
    public static final int clForward = 2131362057;
    public static final int clHead = 2131362058;
    public static final int clHot = 2131362059;
    public static final int clInnerParent = 2131362060;
    public static final int clItemRoot = 2131362061;
    public static final int clKwContainer = 2131362062;
    public static final int clLoginInput = 2131362063;
    public static final int clLogout = 2131362064;
    public static final int clMainBg = 2131362065;
    public static final int clPhone = 2131362066;
    public static final int clRVRoot = 2131362067;
    public static final int clTagItemRoot = 2131362068;
    public static final int clTips = 2131362069;
    public static final int clTitle = 2131362070;
    public static final int clTopContent = 2131362071;
    public static final int clTopHead = 2131362072;
    public static final int clTopPart = 2131362073;
    public static final int clUse = 2131362074;
    public static final int clUser = 2131362075;
    public static final int clVipTop = 2131362076;
    public static final int clVipType = 2131362077;
    public static final int clWechatLogin = 2131362078;
    public static final int clWrapper = 2131362079;
    public static final int clamp = 2131362080;
    public static final int cleanRecord = 2131362081;
    public static final int clear_text = 2131362082;
    public static final int clip_horizontal = 2131362083;
    public static final int clip_vertical = 2131362084;
    public static final int close = 2131362085;
    public static final int coll = 2131362086;
    public static final int collapseActionView = 2131362087;
    public static final int commonGalleryFlBackground = 2131362088;
    public static final int commonGalleryToolbar = 2131362089;
    public static final int common_container_id = 2131362090;
    public static final int common_glide_item_tag_id = 2131362091;
    public static final int common_toolbar = 2131362092;
    public static final int confirm_button = 2131362093;
    public static final int container = 2131362094;
    public static final int containerBottom = 2131362095;
    public static final int containerBottomInput = 2131362096;
    public static final int containerBottomSelect = 2131362097;
    public static final int containerChat = 2131362098;
    public static final int containerConfigMsg = 2131362099;
    public static final int containerDefaultRecord = 2131362100;
    public static final int containerItem = 2131362101;
    public static final int containerLogo = 2131362102;
    public static final int containerPlayAudio = 2131362103;
    public static final int containerReceiveMsg = 2131362104;
    public static final int containerResetTip = 2131362105;
    public static final int containerResult = 2131362106;
    public static final int containerResumeAudio = 2131362107;
    public static final int containerSendMsg = 2131362108;
    public static final int containerSendStatus = 2131362109;
    public static final int containerTitle = 2131362110;
    public static final int containerVideo = 2131362111;
    public static final int containerVideoFl = 2131362112;
    public static final int container_nav_bar_title_tv = 2131362113;
    public static final int content = 2131362114;
    public static final int contentPanel = 2131362115;
    public static final int content_layout = 2131362116;
    public static final int controls_shadow = 2131362117;
    public static final int controls_wrapper = 2131362118;
    public static final int coordinator = 2131362119;
    public static final int cos = 2131362120;
    public static final int creatorAppBar = 2131362121;
    public static final int custom = 2131362122;
    public static final int customPanel = 2131362123;
    public static final int customerService = 2131362124;
    public static final int cut = 2131362125;
    public static final int cvContent = 2131362126;
    public static final int cvKeyWords = 2131362127;
    public static final int cvTitle = 2131362128;
    public static final int cyAlDrawHead = 2131362129;
    public static final int cyArticleHead = 2131362130;
    public static final int cyDetailHead = 2131362131;
    public static final int cyRoot = 2131362132;
    public static final int danMuView = 2131362133;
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
    public static final int delCheckbox = 2131362144;
    public static final int delImage = 2131362145;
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
    public static final int dialogContent = 2131362165;
    public static final int dialogDesTvCancel = 2131362166;
    public static final int dialogDesTvDes = 2131362167;
    public static final int dialogDesTvOk = 2131362168;
    public static final int dialogDesTvTitle = 2131362169;
    public static final int dialogItemDivider1 = 2131362170;
    public static final int dialogItemDivider2 = 2131362171;
    public static final int dialogListItemCb = 2131362172;
    public static final int dialogListItemTv = 2131362173;
    public static final int dialogMoreItemTvBottomAction = 2131362174;
    public static final int dialogMoreItemTvContent = 2131362175;
    public static final int dialogMoreItemTvItem1 = 2131362176;
    public static final int dialogMoreItemTvItem2 = 2131362177;
    public static final int dialogMoreItemTvTitle = 2131362178;
    public static final int dialogRoot = 2131362179;
    public static final int dialogTipsTvMessage = 2131362180;
    public static final int dialogTitle = 2131362181;
    public static final int dialogTvContent = 2131362182;
    public static final int dialogTvTitle = 2131362183;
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
    /**
     * The values 2131362194 and 2131362195 are both skipped before disableHome. This is one of the
     * few places where two numbers in a row are unused.
     */
    public static final int disableHome = 2131362196;
    /**
     * Two more values, 2131362197 and 2131362198, are unused between disableHome and disposable.
     */
    public static final int disposable = 2131362199;
    public static final int down = 2131362200;
    public static final int dragDown = 2131362201;
    public static final int dragEnd = 2131362202;
    public static final int dragLeft = 2131362203;
    public static final int dragPager = 2131362204;
    public static final int dragRight = 2131362205;
    public static final int dragStart = 2131362206;
    public static final int dragUp = 2131362207;
    public static final int drawDetailNavBar = 2131362208;
    public static final int drawImageView = 2131362209;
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
    /**
     * emptyView (2131362220) comes before empty_txt and empty_view (2131362222) because 'V' (ASCII
     * 86) sorts before '_' (ASCII 95). emptyView and empty_view are two different fields.
     */
    public static final int emptyView = 2131362220;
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
    public static final int etAccount = 2131362233;
    public static final int etContent = 2131362234;
    public static final int etInputMsg = 2131362235;
    public static final int etPwd = 2131362236;
    public static final int etResult = 2131362237;
    public static final int etSearch = 2131362238;
    public static final int etTitle = 2131362239;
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
    /**
     * The value 2131362252 lies between finish_txt and fixed and has no name here.
     */
    public static final int fixed = 2131362253;
    public static final int fl = 2131362254;
    public static final int flChatContainer = 2131362255;
    public static final int flLevelDialogFunctionsRoot = 2131362256;
    public static final int flMainContainer = 2131362257;
    public static final int flbottom = 2131362258;
    public static final int flip = 2131362259;
    public static final int float_window_full_root = 2131362260;
    public static final int floating = 2131362261;
    public static final int forever = 2131362262;
    public static final int fragment_container_view_tag = 2131362263;
    public static final int fullscreen_floatwindow_lockscreen_tv = 2131362264;
    public static final int galleryImage = 2131362265;
    public static final int galleryThubmImage = 2131362266;
    public static final int getVerificationCodeTv = 2131362267;
    public static final int ghost_view = 2131362268;
    public static final int ghost_view_holder = 2131362269;
    public static final int gif = 2131362270;
    public static final int glide_custom_view_target_tag = 2131362271;
    public static final int gone = 2131362272;
    /**
     * The values 2131362273 and 2131362274 are skipped before group_divider, which takes
     * 2131362275.
     */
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
    /**
     * The value 2131362288 is unused. guideView takes 2131362289 directly after group_set_titleLy
     * at 2131362287.
     */
    public static final int guideView = 2131362289;
    /**
     * h_w (2131362290) and w_h (2131362946) are separate constants. Reversing the letters changes
     * which value is read.
     */
    public static final int h_w = 2131362290;
    /**
     * The value 2131362291 is skipped between h_w and hint.
     */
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
    public static final int imageView = 2131362309;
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
    public static final int itemPhoneRegionLineView = 2131362323;
    public static final int itemPhoneRegionNumberTv = 2131362324;
    public static final int itemPhoneRegionTitleTv = 2131362325;
    public static final int item_choose_layout = 2131362326;
    public static final int item_touch_helper_previous_elevation = 2131362327;
    public static final int ivAnimVoice1 = 2131362328;
    public static final int ivAnimVoice2 = 2131362329;
    public static final int ivArrow = 2131362330;
    public static final int ivAssistantTop = 2131362331;
    public static final int ivAvatar = 2131362332;
    public static final int ivBack = 2131362333;
    public static final int ivClean = 2131362334;
    /**
     * ivClose (2131362335) and iv_close (2131362378) are distinct fields whose values are 43
     * apart.
     */
    public static final int ivClose = 2131362335;
    public static final int ivConfigIcon = 2131362336;
    public static final int ivCreateTop = 2131362337;
    public static final int ivCreator = 2131362338;
    public static final int ivDelete = 2131362339;
    public static final int ivEndArrow = 2131362340;
    public static final int ivHot = 2131362341;
    public static final int ivIcon = 2131362342;
    public static final int ivImage = 2131362343;
    public static final int ivImageSize = 2131362344;
    public static final int ivIndicator = 2131362345;
    public static final int ivLogo = 2131362346;
    public static final int ivLogoIcon = 2131362347;
    public static final int ivMainBg = 2131362348;
    public static final int ivMenuHome = 2131362349;
    public static final int ivPackage = 2131362350;
    public static final int ivPhoto = 2131362351;
    public static final int ivPlayAudio = 2131362352;
    public static final int ivPlayLoading = 2131362353;
    public static final int ivReceiveHead = 2131362354;
    public static final int ivRecordVoice = 2131362355;
    public static final int ivRemove = 2131362356;
    public static final int ivSearch = 2131362357;
    public static final int ivSelected = 2131362358;
    public static final int ivSendError = 2131362359;
    public static final int ivSendHead = 2131362360;
    public static final int ivSendLoading = 2131362361;
    public static final int ivSendMsg = 2131362362;
    public static final int ivShareIcon = 2131362363;
    public static final int ivThumb = 2131362364;
    public static final int ivTipsBg = 2131362365;
    public static final int ivTop = 2131362366;
    public static final int ivTopLogo = 2131362367;
    public static final int ivUp = 2131362368;
    public static final int ivUserAvatar = 2131362369;
    public static final int ivVideoTemplate = 2131362370;
    public static final int ivVipType = 2131362371;
    public static final int ivVoice = 2131362372;
    public static final int ivWechtLogo = 2131362373;
    public static final int ivWechtPay = 2131362374;
    /**
     * The iv_ names start after every ivX name with a capital third letter, because '_' sorts
     * after uppercase letters. So ivWechtPay ends at 2131362374 and iv_arrow begins at 2131362375.
     */
    public static final int iv_arrow = 2131362375;
    public static final int iv_arrow_up = 2131362376;
    public static final int iv_bgImg = 2131362377;
    public static final int iv_close = 2131362378;
    public static final int iv_close_beauty = 2131362379;
    /**
     * iv_left1 through iv_left4 take four consecutive values, 2131362380 to 2131362383. Adding 1
     * to the suffix adds 1 to the value within this run only.
     */
    public static final int iv_left1 = 2131362380;
    public static final int iv_left2 = 2131362381;
    public static final int iv_left3 = 2131362382;
    public static final int iv_left4 = 2131362383;
    /**
     * iv_logo (2131362384) and ivLogo (2131362346) are separate constants, despite their similar
     * names.
     */
    public static final int iv_logo = 2131362384;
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
    public static final int line1 = 2131362402;
    public static final int line3 = 2131362403;
    public static final int lineRight = 2131362404;
    public static final int linear = 2131362405;
    public static final int listMode = 2131362406;
    public static final int list_item = 2131362407;
    public static final int llAccountCb = 2131362408;
    public static final int llArrowDown = 2131362409;
    public static final int llBottom = 2131362410;
    public static final int llNormal = 2131362411;
    public static final int llProtocol = 2131362412;
    public static final int llSelected = 2131362413;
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
    public static final int logoff = 2131362424;
    public static final int mPhoneRegionCloseCl = 2131362425;
    public static final int mainBottomBar = 2131362426;
    public static final int main_tab_creator = 2131362427;
    public static final int main_tab_home = 2131362428;
    public static final int main_tab_me = 2131362429;
    public static final int main_tab_personal_assistant = 2131362430;
    public static final int main_tab_topic = 2131362431;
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
    /**
     * The value 2131362494 is skipped before none. This lowercase none is distinct from NONE
     * (2131361809).
     */
    public static final int none = 2131362495;
    /**
     * This lowercase normal (2131362496) is a different field from NORMAL (2131361810).
     */
    public static final int normal = 2131362496;
    public static final int notification_background = 2131362497;
    public static final int notification_main_column = 2131362498;
    public static final int notification_main_column_container = 2131362499;
    public static final int off = 2131362500;
    public static final int on = 2131362501;
    public static final int onAttachStateChangeListener = 2131362502;
    public static final int onDateChanged = 2131362503;
    public static final int oneKeyBindAtl = 2131362504;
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
    public static final int payWay = 2131362518;
    public static final int pb = 2131362519;
    /**
     * The value 2131362520 is held by no field. percent takes 2131362521 right after pb at
     * 2131362519.
     */
    public static final int percent = 2131362521;
    public static final int phone = 2131362522;
    public static final int phoneManualPhoneInputRl = 2131362523;
    public static final int phoneNumberCleanIv = 2131362524;
    public static final int phoneNumberET = 2131362525;
    public static final int phoneOnekeyPhoneAgreementTv = 2131362526;
    public static final int phoneOnekeyPhoneAuthenticationTv = 2131362527;
    public static final int phoneRegionRrv = 2131362528;
    public static final int phoneVerificationCodeLl = 2131362529;
    public static final int phone_manual_upper_limit_tv = 2131362530;
    public static final int phone_onekey_phone_agreement_ll = 2131362531;
    public static final int phone_onekey_phone_commit_tv = 2131362532;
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
    public static final int privacyPolicy = 2131362551;
    public static final int progressBar = 2131362552;
    public static final int progressLoadMore = 2131362553;
    public static final int progress_circular = 2131362554;
    public static final int progress_horizontal = 2131362555;
    public static final int qmBottom = 2131362556;
    public static final int qmMiddleMenu = 2131362557;
    public static final int qmTips = 2131362558;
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
    /**
     * The value 2131362582 is unused between radio and rectangles.
     */
    public static final int rectangles = 2131362583;
    /**
     * recycler_view (2131362584) comes before recyclerview (2131362585) because '_' (95) sorts
     * before 'v' (118). These are two different constants.
     */
    public static final int recycler_view = 2131362584;
    public static final int recyclerview = 2131362585;
    public static final int repeat = 2131362586;
    public static final int replayLan = 2131362587;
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
    public static final int rootBXT = 2131362600;
    public static final int rootCardView = 2131362601;
    public static final int rootViewVoice = 2131362602;
    public static final int root_dialog = 2131362603;
    public static final int rotate_scroll_wheel = 2131362604;
    public static final int rounded = 2131362605;
    public static final int row_index_key = 2131362606;
    public static final int rvArticleList = 2131362607;
    public static final int rvAssistantList = 2131362608;
    public static final int rvChat = 2131362609;
    public static final int rvComments = 2131362610;
    public static final int rvCreatorList = 2131362611;
    public static final int rvCreators = 2131362612;
    public static final int rvDialogListContent = 2131362613;
    public static final int rvDrawList = 2131362614;
    public static final int rvFeature = 2131362615;
    public static final int rvGridPhotos = 2131362616;
    public static final int rvImageList = 2131362617;
    public static final int rvImages = 2131362618;
    public static final int rvList = 2131362619;
    public static final int rvPackage = 2131362620;
    public static final int rvSubscription = 2131362621;
    public static final int rvTags = 2131362622;
    public static final int rvTypes = 2131362623;
    public static final int rv_content = 2131362624;
    public static final int rv_live_type = 2131362625;
    public static final int save_non_transition_alpha = 2131362626;
    public static final int save_overlay_view = 2131362627;
    public static final int sawtooth = 2131362628;
    /**
     * This lowercase scale (2131362629) is not the same field as Scale (2131361824).
     */
    public static final int scale = 2131362629;
    public static final int scale_scroll_wheel = 2131362630;
    public static final int screen = 2131362631;
    public static final int screen_params = 2131362632;
    public static final int scroll = 2131362633;
    public static final int scrollIndicatorDown = 2131362634;
    public static final int scrollIndicatorUp = 2131362635;
    public static final int scrollView = 2131362636;
    public static final int scrollable = 2131362637;
    public static final int searchEmptyView = 2131362638;
    public static final int searchView = 2131362639;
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
     * seek_bar (2131362650) and seekbar (2131362651) are adjacent but distinct. Choosing the wrong
     * spelling yields the neighbouring value.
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
    /**
     * The value 2131362663 is skipped between size and slide.
     */
    public static final int slide = 2131362664;
    public static final int smallLabel = 2131362665;
    public static final int snackbar_action = 2131362666;
    public static final int snackbar_text = 2131362667;
    public static final int snap = 2131362668;
    /**
     * The value 2131362669 is unused, so spacer takes 2131362670 after snap at 2131362668.
     */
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
    public static final int subTopView = 2131362698;
    public static final int submenuarrow = 2131362699;
    public static final int submit_area = 2131362700;
    public static final int svConfirmDialogMessage = 2131362701;
    public static final int switchWidget = 2131362702;
    public static final int switcher = 2131362703;
    public static final int tabItems = 2131362704;
    public static final int tabMode = 2131362705;
    public static final int tagViewPager = 2131362706;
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
    /**
     * The value 2131362722 between text2 and textSpacerNoButtons has no name in this class.
     */
    public static final int textSpacerNoButtons = 2131362723;
    public static final int textSpacerNoTitle = 2131362724;
    /**
     * The value 2131362725 is skipped before textView.
     */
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
     * toolBar (2131362745) and toolbar (2131362746) differ only in the case of one letter. toolBar
     * sorts first because 'B' precedes 'b'. The value 2131362744, just before toolBar, is unused.
     */
    public static final int toolBar = 2131362745;
    public static final int toolbar = 2131362746;
    public static final int toolbar_title = 2131362747;
    /**
     * This lowercase top (2131362748) is separate from TOP (2131361825).
     */
    public static final int top = 2131362748;
    public static final int topLine = 2131362749;
    public static final int topPanel = 2131362750;
    public static final int top_toolbar = 2131362751;
    public static final int touch_outside = 2131362752;
    /**
     * The values 2131362753 and 2131362754 are skipped between touch_outside and
     * transition_current_scene.
     */
    public static final int transition_current_scene = 2131362755;
    public static final int transition_layout_save = 2131362756;
    public static final int transition_position = 2131362757;
    public static final int transition_scene_layoutid_cache = 2131362758;
    public static final int transition_transform = 2131362759;
    public static final int transparent = 2131362760;
    /**
     * This lowercase triangle (2131362761) is separate from TRIANGLE (2131361828).
     */
    public static final int triangle = 2131362761;
    /**
     * tvAITips sorts before tvAccountLogin because 'I' (73) precedes 'c' (99) at the third
     * character. This is plain character ordering, not dictionary ordering.
     */
    public static final int tvAITips = 2131362762;
    public static final int tvAccountLogin = 2131362763;
    public static final int tvAdded = 2131362764;
    public static final int tvAll = 2131362765;
    public static final int tvAppName = 2131362766;
    public static final int tvArticleContent = 2131362767;
    public static final int tvArticlePrompt = 2131362768;
    public static final int tvArticleTitle = 2131362769;
    public static final int tvBottomShowCount = 2131362770;
    public static final int tvBuy = 2131362771;
    public static final int tvCancel = 2131362772;
    public static final int tvCancelUpload = 2131362773;
    public static final int tvChangePhone = 2131362774;
    public static final int tvClear = 2131362775;
    public static final int tvComment = 2131362776;
    public static final int tvConfigContent = 2131362777;
    public static final int tvConfigTitle = 2131362778;
    public static final int tvConfirm = 2131362779;
    public static final int tvConfirmDialogMessage = 2131362780;
    public static final int tvConfirmDialogTitle = 2131362781;
    public static final int tvContent = 2131362782;
    public static final int tvCopy = 2131362783;
    public static final int tvCopyContent = 2131362784;
    public static final int tvCreate = 2131362785;
    public static final int tvCreateTime = 2131362786;
    public static final int tvDefaultConfig = 2131362787;
    public static final int tvDelete = 2131362788;
    public static final int tvDesc = 2131362789;
    public static final int tvDialogNegative = 2131362790;
    public static final int tvDialogNeutral = 2131362791;
    public static final int tvDialogPositive = 2131362792;
    public static final int tvDownloadTips = 2131362793;
    public static final int tvEnd = 2131362794;
    public static final int tvFeature = 2131362795;
    public static final int tvFeatureDesc = 2131362796;
    public static final int tvHead = 2131362797;
    public static final int tvIgnore = 2131362798;
    public static final int tvInfo = 2131362799;
    public static final int tvItem1 = 2131362800;
    public static final int tvItem2 = 2131362801;
    public static final int tvItemTitle = 2131362802;
    public static final int tvKeyWord = 2131362803;
    public static final int tvLater = 2131362804;
    public static final int tvLeftAction = 2131362805;
    public static final int tvLeftTime = 2131362806;
    public static final int tvListDialogTitle = 2131362807;
    public static final int tvLoadMore = 2131362808;
    public static final int tvLoading = 2131362809;
    public static final int tvLoadingTips = 2131362810;
    public static final int tvLogout = 2131362811;
    public static final int tvMenuPick = 2131362812;
    public static final int tvMessage = 2131362813;
    public static final int tvName = 2131362814;
    public static final int tvNext = 2131362815;
    public static final int tvNumber = 2131362816;
    public static final int tvOK = 2131362817;
    public static final int tvOnSale = 2131362818;
    public static final int tvOperate = 2131362819;
    public static final int tvOperate2 = 2131362820;
    public static final int tvPay = 2131362821;
    public static final int tvPlayTime = 2131362822;
    public static final int tvPop = 2131362823;
    public static final int tvPrice = 2131362824;
    public static final int tvPriceDesc = 2131362825;
    public static final int tvPriceOneDay = 2131362826;
    public static final int tvProgress = 2131362827;
    public static final int tvPrompt = 2131362828;
    public static final int tvRealPrice = 2131362829;
    public static final int tvReceiveTextMsg = 2131362830;
    public static final int tvRightAction = 2131362831;
    public static final int tvSearch = 2131362832;
    public static final int tvSendTextMsg = 2131362833;
    public static final int tvShareText = 2131362834;
    public static final int tvSize = 2131362835;
    public static final int tvSlogan = 2131362836;
    public static final int tvStar = 2131362837;
    public static final int tvStart = 2131362838;
    public static final int tvSubTitle = 2131362839;
    public static final int tvTagNameN = 2131362840;
    public static final int tvTagNameS = 2131362841;
    public static final int tvTimer = 2131362842;
    public static final int tvTips = 2131362843;
    /**
     * tvTitle (2131362844) and tv_title (2131362892) are distinct fields. The tv_ names come
     * later, after all tvX names.
     */
    public static final int tvTitle = 2131362844;
    public static final int tvTitleTips = 2131362845;
    public static final int tvToBind = 2131362846;
    public static final int tvToBindOne = 2131362847;
    public static final int tvTopEntry = 2131362848;
    public static final int tvTotal = 2131362849;
    public static final int tvType = 2131362850;
    public static final int tvUpgrade = 2131362851;
    public static final int tvUpgradeLog = 2131362852;
    public static final int tvUpgradeTitle = 2131362853;
    public static final int tvUserAvatar = 2131362854;
    public static final int tvUserDesc = 2131362855;
    public static final int tvUserName = 2131362856;
    public static final int tvValue = 2131362857;
    public static final int tvVersion = 2131362858;
    public static final int tvVideoBottomDesc = 2131362859;
    public static final int tvVideoDuration = 2131362860;
    public static final int tvVipDesc = 2131362861;
    public static final int tvVipEntry = 2131362862;
    public static final int tvVipInfo = 2131362863;
    public static final int tvVipTitle = 2131362864;
    public static final int tvVipType = 2131362865;
    public static final int tvVoiceType = 2131362866;
    public static final int tvWelcome1 = 2131362867;
    public static final int tvWelcome2 = 2131362868;
    public static final int tvWordsCount = 2131362869;
    /**
     * The tv_ names start here at 2131362870, one above tvWordsCount. This follows the same
     * underscore-after-capitals ordering that places iv_arrow after ivWechtPay.
     */
    public static final int tv_beauty = 2131362870;
    public static final int tv_beauty_one = 2131362871;
    public static final int tv_beauty_three = 2131362872;
    public static final int tv_beauty_two = 2131362873;
    /**
     * tv_cancel (2131362874) and tv_cancle (2131362875) are adjacent, separate constants. Each
     * name must be used exactly as spelled to get its own value.
     */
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
    public static final int tv_login = 2131362885;
    public static final int tv_msg_content = 2131362886;
    public static final int tv_pop_func = 2131362887;
    /**
     * tv_progress (2131362888) is a different field from tvProgress (2131362827).
     */
    public static final int tv_progress = 2131362888;
    /**
     * tv_prompt (2131362889) and tvPrompt (2131362828) are likewise separate constants, 61 apart.
     */
    public static final int tv_prompt = 2131362889;
    public static final int tv_tab_title = 2131362890;
    public static final int tv_take_photo = 2131362891;
    public static final int tv_title = 2131362892;
    public static final int tv_user_name = 2131362893;
    public static final int typeContainer = 2131362894;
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
    public static final int upgradeProgressBar = 2131362905;
    public static final int useLogo = 2131362906;
    public static final int userAgreement = 2131362907;
    public static final int userId = 2131362908;
    public static final int userInfo = 2131362909;
    public static final int userInfoNavBar = 2131362910;
    public static final int userName = 2131362911;
    public static final int utvBottomIconView = 2131362912;
    public static final int utvLeftIconView = 2131362913;
    public static final int utvRightIconView = 2131362914;
    public static final int utvTopIconView = 2131362915;
    public static final int vBtmLine = 2131362916;
    public static final int vDivide = 2131362917;
    public static final int vLine = 2131362918;
    public static final int vSpecialLine = 2131362919;
    public static final int verificationCodeEt = 2131362920;
    public static final int verifyCodeCancelIv = 2131362921;
    public static final int vertical = 2131362922;
    public static final int videoVideo = 2131362923;
    public static final int video_duration = 2131362924;
    public static final int video_duration_txt = 2131362925;
    public static final int video_layout = 2131362926;
    public static final int video_params = 2131362927;
    public static final int video_play_button = 2131362928;
    public static final int video_size_txt = 2131362929;
    public static final int viewBgMask = 2131362930;
    public static final int viewBottomDivider = 2131362931;
    public static final int viewDialogBtnLeftDivider = 2131362932;
    public static final int viewDialogBtnRightDivider = 2131362933;
    public static final int viewMask = 2131362934;
    public static final int viewPager = 2131362935;
    public static final int viewReceiveSelectHotArea = 2131362936;
    public static final int viewResultBottom = 2131362937;
    public static final int viewSendSelectHotArea = 2131362938;
    public static final int view_line = 2131362939;
    public static final int view_offset_helper = 2131362940;
    public static final int view_overlay = 2131362941;
    public static final int visible = 2131362942;
    public static final int visible_removing_fragment_view_tag = 2131362943;
    public static final int voiceBg = 2131362944;
    public static final int voiceSpeed = 2131362945;
    /**
     * This is the w_h field; h_w, with the letters reversed, holds 2131362290.
     */
    public static final int w_h = 2131362946;
    public static final int web_fl_custom = 2131362947;
    public static final int web_pb = 2131362948;
    public static final int web_view = 2131362949;
    public static final int wechat = 2131362950;
    public static final int white = 2131362951;
    public static final int widgetAppTitleCuttingLine = 2131362952;
    public static final int widgetSelectingIvDelete = 2131362953;
    public static final int widgetSelectingIvPhoto = 2131362954;
    public static final int widgetTextItemIvArrow = 2131362955;
    public static final int widgetTextItemLine = 2131362956;
    public static final int widgetTextItemTvSubtitle = 2131362957;
    public static final int widgetTextItemTvTitle = 2131362958;
    public static final int withText = 2131362959;
    public static final int withinBounds = 2131362960;
    public static final int wrap = 2131362961;
    public static final int wrap_content = 2131362962;
    public static final int wrapper_adapter_id_item_msg_tv = 2131362963;
    public static final int wrapper_adapter_id_item_pb = 2131362964;
    public static final int wrapper_controls = 2131362965;
    public static final int wrapper_reset_rotate = 2131362966;
    public static final int wrapper_rotate_by_angle = 2131362967;
    public static final int wrapper_states = 2131362968;
    /**
     * wv_birth_day, wv_birth_month and wv_birth_year fall in name order, which is the reverse of
     * year-month-day order. They take 2131362969, 2131362970 and 2131362971.
     */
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
     * zero_corner_chip holds the highest value, 2131362978. From 2131361793 to here there are 1186
     * possible numbers. There are 1158 fields, so 28 numbers in the range are unused. The top
     * value is still 16120669 below Integer.MAX_VALUE, so each one fits in a signed int.
     */
    public static final int zero_corner_chip = 2131362978;

    /**
     * The private, empty constructor stops any other class from creating an instance. All access
     * goes through the static fields.
     */
    private R$id() {
    }
}
