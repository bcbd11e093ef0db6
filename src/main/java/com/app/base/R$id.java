/*
 * Maps symbolic names to fixed int identifiers for views and view tags, held as public static
 * final int fields on a class that cannot be instantiated. A caller reads a value such as
 * R$id.toolbar and passes it to Android APIs that take an id, such as View.findViewById or
 * View.setTag(int, Object). The fields share no mutable state and need no call order, because each
 * one is a compile-time constant with a literal initializer. The compiler copies such constants
 * into the classes that read them, so a changed number here reaches another class only after that
 * class is recompiled. Names are case-sensitive, and several near-identical names carry different
 * values, so the exact spelling decides which id a caller gets.
 */
package com.app.base;

import androidx.annotation.IdRes;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and every member is reached statically as R$id.name. The '$' is a legal Java
 * identifier character, so R$id is an ordinary top-level class name. Because every field is static
 * final with a literal int initializer, each field is a constant expression and can serve as a
 * case label in a switch over a view id. For example, case R$id.back compiles to case 2131361947,
 * with no field read at run time.
 */
public final class R$id {
@IdRes
  public static final int BOTTOM_END = 2131361796;

/**
 * BOTTOM_START is exactly one above BOTTOM_END (2131361797 against 2131361796). Adjacent values
 * here carry no meaning beyond being distinct, so code must compare an id against the named
 * constant and never against a neighbour plus an offset.
 */
@IdRes
  public static final int BOTTOM_START = 2131361797;

/**
 * Uppercase names come before lowercase ones because the list follows character-code order: 'O'
 * (79) is below 'a' (97), so BOTTOM_START precedes BaseQuickAdapter_databinding_support. The value
 * 2131361798 continues the run from BOTTOM_START without a gap.
 */
@IdRes
  public static final int BaseQuickAdapter_databinding_support = 2131361798;

@IdRes
  public static final int BaseQuickAdapter_dragging_support = 2131361799;

@IdRes
  public static final int BaseQuickAdapter_swiping_support = 2131361800;

/**
 * BaseQuickAdapter_viewholder_support closes a run of four consecutive values, 2131361798 through
 * 2131361801, one per BaseQuickAdapter_ name. The four suffixes differ only in their last word, so
 * a typo in the suffix silently selects a different but valid id.
 */
@IdRes
  public static final int BaseQuickAdapter_viewholder_support = 2131361801;

/**
 * FixedBehind jumps from 2131361801 to 2131361804, so the numbers in between belong to no field in
 * this class. Any loop that walks ids by adding one would land on values that match nothing
 * declared here.
 */
@IdRes
  public static final int FixedBehind = 2131361804;

/**
 * FixedFront sits directly after FixedBehind (2131361805 against 2131361804). The pair is
 * distinguished only by the suffix word, and swapping them compiles without error while pointing
 * at the other id.
 */
@IdRes
  public static final int FixedFront = 2131361805;

@IdRes
  public static final int MatchLayout = 2131361807;

@IdRes
  public static final int NO_DEBUG = 2131361811;

/**
 * The four Progress-prefixed ids here, ProgressDescTv through ProgressRootView, take the
 * consecutive values 2131361813 to 2131361816, ordered by name and not by any layout nesting.
 * ResultRootView then follows at 2131361817.
 */
@IdRes
  public static final int ProgressDescTv = 2131361813;

@IdRes
  public static final int ProgressIconView = 2131361814;

@IdRes
  public static final int ProgressPercentTv = 2131361815;

@IdRes
  public static final int ProgressRootView = 2131361816;

@IdRes
  public static final int ResultRootView = 2131361817;

/**
 * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361820, 2131361821 and 2131361822. They are plain
 * distinct ints, not bit flags: 2131361820 | 2131361821 yields 2131361821, which equals SHOW_PATH,
 * so combining them with bitwise OR gives a misleading result instead of a set of both.
 */
@IdRes
  public static final int SHOW_ALL = 2131361820;

@IdRes
  public static final int SHOW_PATH = 2131361821;

@IdRes
  public static final int SHOW_PROGRESS = 2131361822;

/**
 * Scale (capital S, 2131361824) and scale (lower case, 2131361824 + 805 = 2131362629) are separate
 * fields. Java treats the two spellings as different identifiers, so the case of the first letter
 * alone picks which id is used.
 */
@IdRes
  public static final int Scale = 2131361824;

@IdRes
  public static final int TOP_END = 2131361826;

@IdRes
  public static final int TOP_START = 2131361827;

/**
 * Translate holds 2131361829 and closes the uppercase block. The next field, accelerate, starts
 * the lowercase names at 2131361832, leaving a gap of three values.
 */
@IdRes
  public static final int Translate = 2131361829;

@IdRes
  public static final int accelerate = 2131361832;

/**
 * accessibility_action_clickable_span is 2131361833, the value just below the numbered
 * accessibility_custom_action_ block that starts on the next field, so the two prefixes form one
 * unbroken run.
 */
@IdRes
  public static final int accessibility_action_clickable_span = 2131361833;

/**
 * The accessibility_custom_action_ fields are numbered 0 to 31 and are listed by string order, not
 * numeric order, so _1 is followed by _10 through _19 and only then by _2. Their values run from
 * 2131361834 to 2131361865, which is 32 consecutive numbers for 32 names. The value therefore does
 * not track the suffix: _0 + 10 gives 2131361844, which is the value of _18, not _10.
 */
@IdRes
  public static final int accessibility_custom_action_0 = 2131361834;

@IdRes
  public static final int accessibility_custom_action_1 = 2131361835;

/**
 * accessibility_custom_action_10 is 2131361836 while accessibility_custom_action_2 is 2131361846,
 * so the higher suffix holds the lower value. Code that needs the id for suffix n must keep an
 * explicit table of these constants rather than compute base + n.
 */
@IdRes
  public static final int accessibility_custom_action_10 = 2131361836;

@IdRes
  public static final int accessibility_custom_action_11 = 2131361837;

@IdRes
  public static final int accessibility_custom_action_12 = 2131361838;

@IdRes
  public static final int accessibility_custom_action_13 = 2131361839;

@IdRes
  public static final int accessibility_custom_action_14 = 2131361840;

@IdRes
  public static final int accessibility_custom_action_15 = 2131361841;

@IdRes
  public static final int accessibility_custom_action_16 = 2131361842;

@IdRes
  public static final int accessibility_custom_action_17 = 2131361843;

@IdRes
  public static final int accessibility_custom_action_18 = 2131361844;

@IdRes
  public static final int accessibility_custom_action_19 = 2131361845;

/**
 * accessibility_custom_action_2 sits at 2131361846, after the ten fields _10 to _19. Its offset
 * from _0 is 12, which shows how far string ordering pulls single-digit suffixes away from their
 * numeric position.
 */
@IdRes
  public static final int accessibility_custom_action_2 = 2131361846;

@IdRes
  public static final int accessibility_custom_action_20 = 2131361847;

@IdRes
  public static final int accessibility_custom_action_21 = 2131361848;

@IdRes
  public static final int accessibility_custom_action_22 = 2131361849;

@IdRes
  public static final int accessibility_custom_action_23 = 2131361850;

@IdRes
  public static final int accessibility_custom_action_24 = 2131361851;

@IdRes
  public static final int accessibility_custom_action_25 = 2131361852;

@IdRes
  public static final int accessibility_custom_action_26 = 2131361853;

@IdRes
  public static final int accessibility_custom_action_27 = 2131361854;

@IdRes
  public static final int accessibility_custom_action_28 = 2131361855;

@IdRes
  public static final int accessibility_custom_action_29 = 2131361856;

/**
 * accessibility_custom_action_3 follows _30 and _31? No: it precedes them, because "3" is a prefix
 * of "30" and shorter strings sort first. Its value 2131361857 is below _30 (2131361858) and _31
 * (2131361859).
 */
@IdRes
  public static final int accessibility_custom_action_3 = 2131361857;

@IdRes
  public static final int accessibility_custom_action_30 = 2131361858;

@IdRes
  public static final int accessibility_custom_action_31 = 2131361859;

@IdRes
  public static final int accessibility_custom_action_4 = 2131361860;

@IdRes
  public static final int accessibility_custom_action_5 = 2131361861;

@IdRes
  public static final int accessibility_custom_action_6 = 2131361862;

@IdRes
  public static final int accessibility_custom_action_7 = 2131361863;

@IdRes
  public static final int accessibility_custom_action_8 = 2131361864;

/**
 * accessibility_custom_action_9 ends the numbered run at 2131361865. The next field, action0,
 * starts at 2131361871, a gap of six, so the block's end cannot be inferred by looking for the
 * next consecutive value.
 */
@IdRes
  public static final int accessibility_custom_action_9 = 2131361865;

/**
 * action0 ends in a digit with no separator, unlike the accessibility_custom_action_ names. It
 * holds 2131361871 and precedes action_bar (2131361872), because '0' (48) sorts before '_' (95).
 */
@IdRes
  public static final int action0 = 2131361871;

@IdRes
  public static final int action_bar = 2131361872;

@IdRes
  public static final int action_bar_activity_content = 2131361873;

@IdRes
  public static final int action_bar_container = 2131361874;

@IdRes
  public static final int action_bar_root = 2131361875;

@IdRes
  public static final int action_bar_spinner = 2131361876;

@IdRes
  public static final int action_bar_subtitle = 2131361877;

@IdRes
  public static final int action_bar_title = 2131361878;

@IdRes
  public static final int action_container = 2131361879;

@IdRes
  public static final int action_context_bar = 2131361880;

@IdRes
  public static final int action_divider = 2131361881;

@IdRes
  public static final int action_image = 2131361882;

@IdRes
  public static final int action_menu_divider = 2131361883;

@IdRes
  public static final int action_menu_presenter = 2131361884;

@IdRes
  public static final int action_mode_bar = 2131361885;

@IdRes
  public static final int action_mode_bar_stub = 2131361886;

@IdRes
  public static final int action_mode_close_button = 2131361887;

@IdRes
  public static final int action_text = 2131361888;

/**
 * actions (2131361889) and action_bar (2131361872) differ by one letter, yet they are 17 apart in
 * value. A mistyped trailing 's' still compiles and resolves to a different, valid id.
 */
@IdRes
  public static final int actions = 2131361889;

@IdRes
  public static final int activity_chooser_view_content = 2131361890;

@IdRes
  public static final int add = 2131361891;

@IdRes
  public static final int adminFlBottom = 2131361892;

@IdRes
  public static final int adminTvBottomAction = 2131361893;

@IdRes
  public static final int adminTvCancel = 2131361894;

@IdRes
  public static final int adminTvCustomize = 2131361895;

@IdRes
  public static final int adminTvPublishImmediately = 2131361896;

/**
 * adminTvPublishOneWeak and adminTvPublishTwoWeak hold 2131361897 and 2131361898. The names are
 * used as they stand, and any reference must match this exact spelling, or compilation fails with
 * an unknown symbol.
 */
@IdRes
  public static final int adminTvPublishOneWeak = 2131361897;

@IdRes
  public static final int adminTvPublishTwoWeak = 2131361898;

@IdRes
  public static final int adminTvTitle = 2131361899;

@IdRes
  public static final int album_checked = 2131361901;

@IdRes
  public static final int album_cover = 2131361902;

@IdRes
  public static final int album_layout = 2131361903;

@IdRes
  public static final int album_media_count = 2131361904;

@IdRes
  public static final int album_name = 2131361905;

@IdRes
  public static final int album_recycleview = 2131361906;

@IdRes
  public static final int album_shadow = 2131361907;

@IdRes
  public static final int album_size = 2131361908;

@IdRes
  public static final int album_thumbnail = 2131361909;

@IdRes
  public static final int alertTitle = 2131361910;

@IdRes
  public static final int aligned = 2131361911;

/**
 * appBarLayout is declared between aligned (2131361911) and always (2131361913), yet its value is
 * 2131361916, above animateToStart (2131361915). Declaration order therefore is not value order,
 * and code must not assume the fields are sorted by number, for instance when reflecting over them
 * for a binary search.
 */
@IdRes
  public static final int appBarLayout = 2131361916;

@IdRes
  public static final int always = 2131361913;

@IdRes
  public static final int animateToEnd = 2131361914;

@IdRes
  public static final int animateToStart = 2131361915;

@IdRes
  public static final int asConfigured = 2131361921;

@IdRes
  public static final int async = 2131361923;

@IdRes
  public static final int atlWebRulesTitle = 2131361924;

@IdRes
  public static final int auto = 2131361943;

@IdRes
  public static final int autoComplete = 2131361944;

@IdRes
  public static final int autoCompleteToEnd = 2131361945;

@IdRes
  public static final int autoCompleteToStart = 2131361946;

/**
 * back (2131361947) is one of several short, generic names that are equally easy to mistype as a
 * local variable. In a switch on a view id, writing case back only compiles if this class is
 * statically imported, and otherwise must be written as R$id.back.
 */
@IdRes
  public static final int back = 2131361947;

@IdRes
  public static final int barrierLeft = 2131361950;

@IdRes
  public static final int barrierRight = 2131361951;

@IdRes
  public static final int baseBtnDebugOneKeySwitch = 2131361952;

@IdRes
  public static final int baseBtnDebugSwitch = 2131361953;

@IdRes
  public static final int baseLlDebugHostContent = 2131361954;

@IdRes
  public static final int baseToolbarDebug = 2131361955;

@IdRes
  public static final int baseTvDebugHostName = 2131361956;

@IdRes
  public static final int baseTvDebugHostValue = 2131361957;

@IdRes
  public static final int baseTvDebugOneKeySwitch = 2131361958;

@IdRes
  public static final int base_item_tag_view_id = 2131361959;

@IdRes
  public static final int base_list_layout = 2131361960;

@IdRes
  public static final int base_refresh_layout = 2131361961;

@IdRes
  public static final int base_retry_btn = 2131361962;

@IdRes
  public static final int base_retry_icon = 2131361963;

@IdRes
  public static final int base_retry_tv = 2131361964;

@IdRes
  public static final int base_state_layout = 2131361965;

@IdRes
  public static final int base_status_view_id = 2131361966;

@IdRes
  public static final int base_tag_multi_state_view = 2131361967;

@IdRes
  public static final int base_widget_banner_vp = 2131361968;

@IdRes
  public static final int baseline = 2131361969;

@IdRes
  public static final int beginning = 2131361971;

@IdRes
  public static final int black = 2131361975;

@IdRes
  public static final int blank = 2131361976;

@IdRes
  public static final int blocking = 2131361977;

@IdRes
  public static final int bottom = 2131361978;

@IdRes
  public static final int bottom_item_icon_iv = 2131361979;

@IdRes
  public static final int bottom_item_name_tv = 2131361980;

@IdRes
  public static final int bottom_line = 2131361981;

@IdRes
  public static final int bottom_sheet = 2131361982;

@IdRes
  public static final int bottom_toolbar = 2131361983;

@IdRes
  public static final int bottom_widget_cancel_btn = 2131361984;

@IdRes
  public static final int bottom_widget_gridview = 2131361985;

@IdRes
  public static final int bounce = 2131361986;

@IdRes
  public static final int boxDialogContentTv = 2131361987;

@IdRes
  public static final int boxDialogOkTv = 2131361988;

@IdRes
  public static final int boxing_left = 2131361989;

@IdRes
  public static final int boxing_right = 2131361990;

@IdRes
  public static final int boxing_tool_view = 2131361991;

/**
 * bt_send (2131361992) and btn_send (2131362006) differ by a single letter but are 14 apart.
 * Replacing one name with the other still compiles, so a lookup with the wrong spelling finds a
 * different view or returns nothing.
 */
@IdRes
  public static final int bt_send = 2131361992;

@IdRes
  public static final int btnComplete = 2131361996;

@IdRes
  public static final int btn_send = 2131362006;

@IdRes
  public static final int button = 2131362007;

@IdRes
  public static final int buttonPanel = 2131362008;

@IdRes
  public static final int button_apply = 2131362009;

@IdRes
  public static final int button_back = 2131362010;

@IdRes
  public static final int button_preview = 2131362011;

@IdRes
  public static final int camera_img = 2131362012;

@IdRes
  public static final int camera_layout = 2131362013;

@IdRes
  public static final int cancel_action = 2131362014;

@IdRes
  public static final int cancel_button = 2131362015;

@IdRes
  public static final int cbConfirmDialogCheckBox = 2131362016;

/**
 * center, center_horizontal and center_vertical hold the consecutive values 2131362019, 2131362020
 * and 2131362021. As with the other constants, each is a separate id, and none encodes an axis or
 * combines the other two.
 */
@IdRes
  public static final int center = 2131362019;

@IdRes
  public static final int center_horizontal = 2131362020;

@IdRes
  public static final int center_vertical = 2131362021;

@IdRes
  public static final int chain = 2131362022;

@IdRes
  public static final int chart_content_userlist_item2_surface_container = 2131362025;

@IdRes
  public static final int chart_content_userlist_item_screen_layout = 2131362026;

@IdRes
  public static final int chart_content_userlist_item_surface_container = 2131362027;

@IdRes
  public static final int chart_content_userlist_item_video_layout = 2131362028;

@IdRes
  public static final int chart_userlist_item_screen_flip = 2131362029;

@IdRes
  public static final int chart_userlist_item_show_screen_media_info = 2131362030;

@IdRes
  public static final int chart_userlist_item_show_video_media_info = 2131362031;

@IdRes
  public static final int chart_userlist_item_video_flip = 2131362032;

@IdRes
  public static final int check_view = 2131362034;

@IdRes
  public static final int checkbox = 2131362035;

@IdRes
  public static final int checked = 2131362036;

@IdRes
  public static final int chevron = 2131362037;

@IdRes
  public static final int chip = 2131362038;

@IdRes
  public static final int chip1 = 2131362039;

@IdRes
  public static final int chip2 = 2131362040;

@IdRes
  public static final int chip3 = 2131362041;

@IdRes
  public static final int chip_group = 2131362042;

@IdRes
  public static final int choose_ok_btn = 2131362043;

@IdRes
  public static final int choose_preview_btn = 2131362044;

@IdRes
  public static final int chronometer = 2131362045;

/**
 * civ_user_head_portrait is 2131362047, two above chronometer (2131362045). Even a one-step gap
 * between names that sort next to each other is common in this list, so the value of one field
 * cannot be predicted from its neighbours.
 */
@IdRes
  public static final int civ_user_head_portrait = 2131362047;

@IdRes
  public static final int clForward = 2131362057;

@IdRes
  public static final int clInnerParent = 2131362060;

@IdRes
  public static final int clItemRoot = 2131362061;

@IdRes
  public static final int clTopPart = 2131362073;

@IdRes
  public static final int clWrapper = 2131362079;

@IdRes
  public static final int clamp = 2131362080;

@IdRes
  public static final int clear_text = 2131362082;

@IdRes
  public static final int clip_horizontal = 2131362083;

@IdRes
  public static final int clip_vertical = 2131362084;

@IdRes
  public static final int close = 2131362085;

@IdRes
  public static final int collapseActionView = 2131362087;

@IdRes
  public static final int commonGalleryFlBackground = 2131362088;

@IdRes
  public static final int commonGalleryToolbar = 2131362089;

@IdRes
  public static final int common_container_id = 2131362090;

@IdRes
  public static final int common_glide_item_tag_id = 2131362091;

@IdRes
  public static final int common_toolbar = 2131362092;

@IdRes
  public static final int confirm_button = 2131362093;

/**
 * container is 2131362094, but container_nav_bar_title_tv right after it is 2131362113, a gap of
 * 19. Sharing a name prefix does not mean two fields are numerically close.
 */
@IdRes
  public static final int container = 2131362094;

@IdRes
  public static final int container_nav_bar_title_tv = 2131362113;

@IdRes
  public static final int content = 2131362114;

@IdRes
  public static final int contentPanel = 2131362115;

@IdRes
  public static final int content_layout = 2131362116;

@IdRes
  public static final int controls_shadow = 2131362117;

@IdRes
  public static final int controls_wrapper = 2131362118;

@IdRes
  public static final int coordinator = 2131362119;

@IdRes
  public static final int cos = 2131362120;

@IdRes
  public static final int custom = 2131362122;

@IdRes
  public static final int customPanel = 2131362123;

@IdRes
  public static final int cut = 2131362125;

@IdRes
  public static final int dataBinding = 2131362134;

@IdRes
  public static final int date_picker_actions = 2131362135;

@IdRes
  public static final int dblDialogBottom = 2131362136;

@IdRes
  public static final int dblListDialogBottom = 2131362137;

@IdRes
  public static final int debugLoginModelBtn = 2131362138;

@IdRes
  public static final int debugSwtichModelBtn = 2131362139;

@IdRes
  public static final int decelerate = 2131362140;

@IdRes
  public static final int decelerateAndComplete = 2131362141;

@IdRes
  public static final int decor_content_parent = 2131362142;

@IdRes
  public static final int default_activity_button = 2131362143;

@IdRes
  public static final int deltaRelative = 2131362146;

@IdRes
  public static final int design_bottom_sheet = 2131362147;

@IdRes
  public static final int design_menu_item_action_area = 2131362148;

@IdRes
  public static final int design_menu_item_action_area_stub = 2131362149;

@IdRes
  public static final int design_menu_item_text = 2131362150;

@IdRes
  public static final int design_navigation_view = 2131362151;

@IdRes
  public static final int dialogBannelClose = 2131362152;

@IdRes
  public static final int dialogBannelIv = 2131362153;

@IdRes
  public static final int dialogBottomRvList = 2131362154;

@IdRes
  public static final int dialogBottomSheetGroupDivider = 2131362155;

@IdRes
  public static final int dialogBottomSheetGroupRv = 2131362156;

@IdRes
  public static final int dialogBottomSheetGroupTitle = 2131362157;

@IdRes
  public static final int dialogBottomSheetTvBottomAction = 2131362158;

@IdRes
  public static final int dialogBottomSheetTvItem = 2131362159;

@IdRes
  public static final int dialogBottomSheetTvItemSelection = 2131362160;

@IdRes
  public static final int dialogBottomSheetTvTitle = 2131362161;

@IdRes
  public static final int dialogBottomSheetVDivider = 2131362162;

@IdRes
  public static final int dialogCommentRelRoot = 2131362163;

@IdRes
  public static final int dialogCommentTvMessage = 2131362164;

@IdRes
  public static final int dialogItemDivider1 = 2131362170;

@IdRes
  public static final int dialogItemDivider2 = 2131362171;

@IdRes
  public static final int dialogListItemCb = 2131362172;

@IdRes
  public static final int dialogListItemTv = 2131362173;

@IdRes
  public static final int dialogMoreItemTvBottomAction = 2131362174;

@IdRes
  public static final int dialogMoreItemTvContent = 2131362175;

@IdRes
  public static final int dialogMoreItemTvItem1 = 2131362176;

@IdRes
  public static final int dialogMoreItemTvItem2 = 2131362177;

@IdRes
  public static final int dialogMoreItemTvTitle = 2131362178;

@IdRes
  public static final int dialogTipsTvMessage = 2131362180;

@IdRes
  public static final int dialogUpgradePb = 2131362184;

@IdRes
  public static final int dialogUpgradeTv = 2131362185;

@IdRes
  public static final int dialog_address_rv_content = 2131362186;

@IdRes
  public static final int dialog_address_tbl_tab = 2131362187;

@IdRes
  public static final int dialog_address_tv_province = 2131362188;

@IdRes
  public static final int dialog_address_tv_title = 2131362189;

@IdRes
  public static final int dialog_button = 2131362190;

@IdRes
  public static final int dialog_iv_result = 2131362191;

@IdRes
  public static final int dialog_result_tv_des = 2131362192;

@IdRes
  public static final int dialog_toast_message = 2131362193;

@IdRes
  public static final int disableHome = 2131362196;

@IdRes
  public static final int disposable = 2131362199;

@IdRes
  public static final int down = 2131362200;

@IdRes
  public static final int dragDown = 2131362201;

@IdRes
  public static final int dragEnd = 2131362202;

@IdRes
  public static final int dragLeft = 2131362203;

@IdRes
  public static final int dragPager = 2131362204;

@IdRes
  public static final int dragRight = 2131362205;

@IdRes
  public static final int dragStart = 2131362206;

@IdRes
  public static final int dragUp = 2131362207;

@IdRes
  public static final int dropdown_menu = 2131362210;

@IdRes
  public static final int easeIn = 2131362211;

@IdRes
  public static final int easeInOut = 2131362212;

@IdRes
  public static final int easeOut = 2131362213;

@IdRes
  public static final int easy_alert_dialog_layout = 2131362214;

@IdRes
  public static final int edit_query = 2131362215;

@IdRes
  public static final int empty = 2131362216;

@IdRes
  public static final int emptyContentTv = 2131362217;

@IdRes
  public static final int emptyGuideIv = 2131362218;

@IdRes
  public static final int emptyImageView = 2131362219;

@IdRes
  public static final int empty_txt = 2131362221;

@IdRes
  public static final int empty_view = 2131362222;

@IdRes
  public static final int empty_view_button = 2131362223;

@IdRes
  public static final int empty_view_content = 2131362224;

@IdRes
  public static final int empty_view_detail = 2131362225;

@IdRes
  public static final int empty_view_loading = 2131362226;

@IdRes
  public static final int empty_view_title = 2131362227;

@IdRes
  public static final int end = 2131362228;

@IdRes
  public static final int end_padder = 2131362229;

@IdRes
  public static final int enterAlways = 2131362230;

@IdRes
  public static final int enterAlwaysCollapsed = 2131362231;

@IdRes
  public static final int error = 2131362232;

@IdRes
  public static final int et_input = 2131362240;

@IdRes
  public static final int et_message_input = 2131362241;

@IdRes
  public static final int exitUntilCollapsed = 2131362242;

@IdRes
  public static final int expand_activities_button = 2131362243;

@IdRes
  public static final int expanded_menu = 2131362244;

@IdRes
  public static final int fade = 2131362245;

@IdRes
  public static final int feedEmptyView = 2131362246;

@IdRes
  public static final int fill = 2131362247;

@IdRes
  public static final int fill_horizontal = 2131362248;

@IdRes
  public static final int fill_vertical = 2131362249;

@IdRes
  public static final int filled = 2131362250;

@IdRes
  public static final int finish_txt = 2131362251;

@IdRes
  public static final int fixed = 2131362253;

@IdRes
  public static final int fl = 2131362254;

@IdRes
  public static final int flLevelDialogFunctionsRoot = 2131362256;

@IdRes
  public static final int flbottom = 2131362258;

@IdRes
  public static final int flip = 2131362259;

@IdRes
  public static final int float_window_full_root = 2131362260;

@IdRes
  public static final int floating = 2131362261;

@IdRes
  public static final int forever = 2131362262;

@IdRes
  public static final int fragment_container_view_tag = 2131362263;

@IdRes
  public static final int fullscreen_floatwindow_lockscreen_tv = 2131362264;

@IdRes
  public static final int galleryImage = 2131362265;

@IdRes
  public static final int galleryThubmImage = 2131362266;

@IdRes
  public static final int ghost_view = 2131362268;

@IdRes
  public static final int ghost_view_holder = 2131362269;

@IdRes
  public static final int gif = 2131362270;

@IdRes
  public static final int glide_custom_view_target_tag = 2131362271;

@IdRes
  public static final int gone = 2131362272;

@IdRes
  public static final int group_divider = 2131362275;

@IdRes
  public static final int group_have_join_mic = 2131362276;

@IdRes
  public static final int group_list_item_accessoryView = 2131362277;

@IdRes
  public static final int group_list_item_detailTextView = 2131362278;

@IdRes
  public static final int group_list_item_holder_after_title = 2131362279;

@IdRes
  public static final int group_list_item_holder_before_accessory = 2131362280;

@IdRes
  public static final int group_list_item_imageView = 2131362281;

@IdRes
  public static final int group_list_item_textView = 2131362282;

@IdRes
  public static final int group_list_item_tips_dot = 2131362283;

@IdRes
  public static final int group_list_item_tips_new = 2131362284;

@IdRes
  public static final int group_list_section_header_textView = 2131362285;

@IdRes
  public static final int group_no_join_mic = 2131362286;

@IdRes
  public static final int group_set_titleLy = 2131362287;

/**
 * h_w (2131362290) and w_h (2131362946) are the same letters reversed, yet they are 656 apart. A
 * caller must pick the intended one by name, because both are valid ids and neither is derived
 * from the other.
 */
@IdRes
  public static final int h_w = 2131362290;

@IdRes
  public static final int hint = 2131362292;

@IdRes
  public static final int home = 2131362293;

@IdRes
  public static final int homeAsUp = 2131362294;

@IdRes
  public static final int honorRequest = 2131362295;

@IdRes
  public static final int horizontal = 2131362296;

@IdRes
  public static final int icon = 2131362297;

@IdRes
  public static final int icon_frame = 2131362298;

@IdRes
  public static final int icon_group = 2131362299;

@IdRes
  public static final int id_view_other = 2131362301;

@IdRes
  public static final int id_view_position = 2131362302;

@IdRes
  public static final int id_view_tag = 2131362303;

@IdRes
  public static final int ifRoom = 2131362304;

@IdRes
  public static final int ifly_mnotice_image_container = 2131362305;

@IdRes
  public static final int ignore = 2131362306;

@IdRes
  public static final int ignoreRequest = 2131362307;

@IdRes
  public static final int image = 2131362308;

@IdRes
  public static final int image_items_ok = 2131362310;

@IdRes
  public static final int image_layout = 2131362311;

@IdRes
  public static final int image_view = 2131362312;

@IdRes
  public static final int image_view_crop = 2131362313;

@IdRes
  public static final int image_view_logo = 2131362314;

@IdRes
  public static final int image_view_state_aspect_ratio = 2131362315;

@IdRes
  public static final int image_view_state_rotate = 2131362316;

@IdRes
  public static final int image_view_state_scale = 2131362317;

@IdRes
  public static final int incompressible = 2131362318;

@IdRes
  public static final int indicator = 2131362319;

@IdRes
  public static final int info = 2131362320;

@IdRes
  public static final int invisible = 2131362321;

@IdRes
  public static final int italic = 2131362322;

@IdRes
  public static final int item_choose_layout = 2131362326;

@IdRes
  public static final int item_touch_helper_previous_elevation = 2131362327;

/**
 * ivArrow (2131362330) and iv_arrow (2131362375) differ only in underscore and case and hold
 * different values. The same pattern appears in tvTitle against tv_title, so the naming style of a
 * reference decides which id it resolves to.
 */
@IdRes
  public static final int ivArrow = 2131362330;

@IdRes
  public static final int ivBack = 2131362333;

@IdRes
  public static final int ivPhoto = 2131362351;

@IdRes
  public static final int ivPlayAudio = 2131362352;

@IdRes
  public static final int ivPlayLoading = 2131362353;

@IdRes
  public static final int ivRemove = 2131362356;

@IdRes
  public static final int ivSelected = 2131362358;

@IdRes
  public static final int ivShareIcon = 2131362363;

@IdRes
  public static final int ivThumb = 2131362364;

@IdRes
  public static final int ivVideoTemplate = 2131362370;

@IdRes
  public static final int iv_arrow = 2131362375;

@IdRes
  public static final int iv_arrow_up = 2131362376;

@IdRes
  public static final int iv_bgImg = 2131362377;

@IdRes
  public static final int iv_close = 2131362378;

@IdRes
  public static final int iv_close_beauty = 2131362379;

@IdRes
  public static final int iv_left1 = 2131362380;

@IdRes
  public static final int iv_left2 = 2131362381;

@IdRes
  public static final int iv_left3 = 2131362382;

@IdRes
  public static final int iv_left4 = 2131362383;

@IdRes
  public static final int iv_mic = 2131362385;

@IdRes
  public static final int iv_mic_notice = 2131362386;

@IdRes
  public static final int iv_pop_icon = 2131362387;

@IdRes
  public static final int js_bridge_progress_bar = 2131362388;

@IdRes
  public static final int js_bridge_title_bar = 2131362389;

@IdRes
  public static final int js_bridge_web_view = 2131362390;

@IdRes
  public static final int jumpToEnd = 2131362391;

@IdRes
  public static final int jumpToStart = 2131362392;

@IdRes
  public static final int labeled = 2131362393;

@IdRes
  public static final int largeLabel = 2131362394;

@IdRes
  public static final int layout = 2131362395;

@IdRes
  public static final int layout_aspect_ratio = 2131362396;

@IdRes
  public static final int layout_error = 2131362397;

@IdRes
  public static final int layout_rotate_wheel = 2131362398;

@IdRes
  public static final int layout_scale_wheel = 2131362399;

@IdRes
  public static final int left = 2131362400;

@IdRes
  public static final int left_center = 2131362401;

/**
 * line1 and line3 take the adjacent values 2131362402 and 2131362403. The digit in a name says
 * nothing about the value, and line3 is not line1 plus two.
 */
@IdRes
  public static final int line1 = 2131362402;

@IdRes
  public static final int line3 = 2131362403;

@IdRes
  public static final int lineRight = 2131362404;

@IdRes
  public static final int linear = 2131362405;

@IdRes
  public static final int listMode = 2131362406;

@IdRes
  public static final int list_item = 2131362407;

@IdRes
  public static final int llBottom = 2131362410;

@IdRes
  public static final int ll_pop_item = 2131362414;

@IdRes
  public static final int ll_root = 2131362415;

@IdRes
  public static final int load_more_load_complete_view = 2131362416;

@IdRes
  public static final int load_more_load_end_view = 2131362417;

@IdRes
  public static final int load_more_load_fail_view = 2131362418;

@IdRes
  public static final int load_more_loading_view = 2131362419;

@IdRes
  public static final int loading = 2131362420;

@IdRes
  public static final int loadingProgressBar = 2131362421;

@IdRes
  public static final int loading_progress = 2131362422;

@IdRes
  public static final int loading_text = 2131362423;

@IdRes
  public static final int masked = 2131362432;

@IdRes
  public static final int media_actions = 2131362433;

@IdRes
  public static final int media_item = 2131362434;

@IdRes
  public static final int media_item_check = 2131362435;

@IdRes
  public static final int media_item_check_txt = 2131362436;

@IdRes
  public static final int media_layout = 2131362437;

@IdRes
  public static final int media_recycleview = 2131362438;

@IdRes
  public static final int media_result = 2131362439;

@IdRes
  public static final int media_thumbnail = 2131362440;

@IdRes
  public static final int menu_crop = 2131362441;

@IdRes
  public static final int menu_image_item_selected = 2131362442;

@IdRes
  public static final int menu_loader = 2131362443;

@IdRes
  public static final int message = 2131362444;

@IdRes
  public static final int middle = 2131362445;

@IdRes
  public static final int mini = 2131362446;

@IdRes
  public static final int mini_content_protection = 2131362447;

@IdRes
  public static final int mirror = 2131362448;

@IdRes
  public static final int month_grid = 2131362449;

@IdRes
  public static final int month_navigation_bar = 2131362450;

@IdRes
  public static final int month_navigation_fragment_toggle = 2131362451;

@IdRes
  public static final int month_navigation_next = 2131362452;

@IdRes
  public static final int month_navigation_previous = 2131362453;

@IdRes
  public static final int month_title = 2131362454;

@IdRes
  public static final int motion_base = 2131362455;

@IdRes
  public static final int mpv = 2131362456;

@IdRes
  public static final int mtrl_calendar_day_selector_frame = 2131362457;

@IdRes
  public static final int mtrl_calendar_days_of_week = 2131362458;

@IdRes
  public static final int mtrl_calendar_frame = 2131362459;

@IdRes
  public static final int mtrl_calendar_main_pane = 2131362460;

@IdRes
  public static final int mtrl_calendar_months = 2131362461;

@IdRes
  public static final int mtrl_calendar_selection_frame = 2131362462;

@IdRes
  public static final int mtrl_calendar_text_input_frame = 2131362463;

@IdRes
  public static final int mtrl_calendar_year_selector_frame = 2131362464;

@IdRes
  public static final int mtrl_card_checked_layer_id = 2131362465;

@IdRes
  public static final int mtrl_child_content_container = 2131362466;

@IdRes
  public static final int mtrl_internal_children_alpha_tag = 2131362467;

@IdRes
  public static final int mtrl_motion_snapshot_view = 2131362468;

@IdRes
  public static final int mtrl_picker_fullscreen = 2131362469;

@IdRes
  public static final int mtrl_picker_header = 2131362470;

@IdRes
  public static final int mtrl_picker_header_selection_text = 2131362471;

@IdRes
  public static final int mtrl_picker_header_title_and_selection = 2131362472;

@IdRes
  public static final int mtrl_picker_header_toggle = 2131362473;

@IdRes
  public static final int mtrl_picker_text_input_date = 2131362474;

@IdRes
  public static final int mtrl_picker_text_input_range_end = 2131362475;

@IdRes
  public static final int mtrl_picker_text_input_range_start = 2131362476;

@IdRes
  public static final int mtrl_picker_title_text = 2131362477;

@IdRes
  public static final int multi_picker_layout = 2131362478;

@IdRes
  public static final int multiply = 2131362479;

@IdRes
  public static final int nav_bar_img = 2131362480;

@IdRes
  public static final int nav_bar_left_btn = 2131362481;

@IdRes
  public static final int nav_bar_left_tv = 2131362482;

@IdRes
  public static final int nav_bar_right_btn = 2131362483;

@IdRes
  public static final int nav_bar_right_help_tv = 2131362484;

@IdRes
  public static final int nav_bar_right_tv = 2131362485;

@IdRes
  public static final int nav_bar_root = 2131362486;

@IdRes
  public static final int nav_bar_sumit_btn = 2131362487;

@IdRes
  public static final int nav_bar_title_tv = 2131362488;

@IdRes
  public static final int nav_top_bar = 2131362489;

@IdRes
  public static final int navigation_header_container = 2131362490;

@IdRes
  public static final int net_error = 2131362491;

@IdRes
  public static final int never = 2131362492;

@IdRes
  public static final int none = 2131362495;

@IdRes
  public static final int normal = 2131362496;

@IdRes
  public static final int notification_background = 2131362497;

@IdRes
  public static final int notification_main_column = 2131362498;

@IdRes
  public static final int notification_main_column_container = 2131362499;

/**
 * off (2131362500) and on (2131362501) are two unrelated ids rather than a boolean pair. Neither
 * value is zero or one, so it cannot be tested as a flag.
 */
@IdRes
  public static final int off = 2131362500;

@IdRes
  public static final int on = 2131362501;

@IdRes
  public static final int onAttachStateChangeListener = 2131362502;

@IdRes
  public static final int onDateChanged = 2131362503;

@IdRes
  public static final int original = 2131362505;

@IdRes
  public static final int originalLayout = 2131362506;

@IdRes
  public static final int outline = 2131362507;

@IdRes
  public static final int packed = 2131362508;

@IdRes
  public static final int pager = 2131362509;

@IdRes
  public static final int parallax = 2131362510;

@IdRes
  public static final int parent = 2131362511;

@IdRes
  public static final int parentPanel = 2131362512;

@IdRes
  public static final int parentRelative = 2131362513;

@IdRes
  public static final int parent_matrix = 2131362514;

@IdRes
  public static final int password_toggle = 2131362515;

@IdRes
  public static final int path = 2131362516;

@IdRes
  public static final int pathRelative = 2131362517;

@IdRes
  public static final int pb = 2131362519;

@IdRes
  public static final int percent = 2131362521;

@IdRes
  public static final int photo_view = 2131362540;

@IdRes
  public static final int pick_album_txt = 2131362541;

@IdRes
  public static final int picker_Tv_ok = 2131362542;

@IdRes
  public static final int pin = 2131362543;

@IdRes
  public static final int position = 2131362549;

@IdRes
  public static final int postLayout = 2131362550;

@IdRes
  public static final int progressBar = 2131362552;

@IdRes
  public static final int progressLoadMore = 2131362553;

@IdRes
  public static final int progress_circular = 2131362554;

@IdRes
  public static final int progress_horizontal = 2131362555;

@IdRes
  public static final int qmui_bottom_sheet_cancel = 2131362559;

@IdRes
  public static final int qmui_bottom_sheet_title = 2131362560;

@IdRes
  public static final int qmui_click_debounce_action = 2131362561;

@IdRes
  public static final int qmui_click_timestamp = 2131362562;

@IdRes
  public static final int qmui_dialog_content_id = 2131362563;

@IdRes
  public static final int qmui_dialog_edit_input = 2131362564;

@IdRes
  public static final int qmui_dialog_edit_right_icon = 2131362565;

@IdRes
  public static final int qmui_dialog_operator_layout_id = 2131362566;

@IdRes
  public static final int qmui_dialog_title_id = 2131362567;

@IdRes
  public static final int qmui_do_not_intercept_keyboard_inset = 2131362568;

@IdRes
  public static final int qmui_popup_close_btn_id = 2131362569;

@IdRes
  public static final int qmui_skin_adapter = 2131362570;

@IdRes
  public static final int qmui_skin_apply_listener = 2131362571;

@IdRes
  public static final int qmui_skin_current = 2131362572;

@IdRes
  public static final int qmui_skin_default_attr_provider = 2131362573;

@IdRes
  public static final int qmui_skin_skip_for_maker = 2131362574;

@IdRes
  public static final int qmui_skin_value = 2131362575;

@IdRes
  public static final int qmui_tab_segment_item_id = 2131362576;

@IdRes
  public static final int qmui_topbar_item_left_back = 2131362577;

@IdRes
  public static final int qmui_view_can_not_cache_tag = 2131362578;

@IdRes
  public static final int qmui_view_offset_helper = 2131362579;

@IdRes
  public static final int qmui_window_inset_keyboard_area_consumer = 2131362580;

@IdRes
  public static final int radio = 2131362581;

@IdRes
  public static final int rectangles = 2131362583;

/**
 * recycler_view (2131362584) and recyclerview (2131362585) are adjacent but distinct. Code that
 * looks up one of them will not find a view tagged with the other.
 */
@IdRes
  public static final int recycler_view = 2131362584;

@IdRes
  public static final int recyclerview = 2131362585;

@IdRes
  public static final int repeat = 2131362586;

@IdRes
  public static final int requesting = 2131362588;

@IdRes
  public static final int reverse = 2131362589;

@IdRes
  public static final int reverseSawtooth = 2131362590;

@IdRes
  public static final int right = 2131362591;

@IdRes
  public static final int right_icon = 2131362592;

@IdRes
  public static final int right_side = 2131362593;

@IdRes
  public static final int rlTitle = 2131362594;

@IdRes
  public static final int rl_left = 2131362595;

@IdRes
  public static final int rl_right3 = 2131362596;

@IdRes
  public static final int rl_right4 = 2131362597;

@IdRes
  public static final int rl_selector = 2131362598;

@IdRes
  public static final int root = 2131362599;

@IdRes
  public static final int rootCardView = 2131362601;

@IdRes
  public static final int root_dialog = 2131362603;

@IdRes
  public static final int rotate_scroll_wheel = 2131362604;

@IdRes
  public static final int rounded = 2131362605;

@IdRes
  public static final int row_index_key = 2131362606;

@IdRes
  public static final int rvDialogListContent = 2131362613;

@IdRes
  public static final int rvGridPhotos = 2131362616;

@IdRes
  public static final int rv_content = 2131362624;

@IdRes
  public static final int rv_live_type = 2131362625;

@IdRes
  public static final int save_non_transition_alpha = 2131362626;

@IdRes
  public static final int save_overlay_view = 2131362627;

@IdRes
  public static final int sawtooth = 2131362628;

/**
 * scale here (2131362629) is the lowercase twin of Scale (2131361824). The two are 805 apart, so a
 * capitalisation slip swaps ids without any compile error.
 */
@IdRes
  public static final int scale = 2131362629;

@IdRes
  public static final int scale_scroll_wheel = 2131362630;

@IdRes
  public static final int screen = 2131362631;

@IdRes
  public static final int screen_params = 2131362632;

@IdRes
  public static final int scroll = 2131362633;

@IdRes
  public static final int scrollIndicatorDown = 2131362634;

@IdRes
  public static final int scrollIndicatorUp = 2131362635;

@IdRes
  public static final int scrollView = 2131362636;

@IdRes
  public static final int scrollable = 2131362637;

@IdRes
  public static final int search_badge = 2131362640;

@IdRes
  public static final int search_bar = 2131362641;

@IdRes
  public static final int search_button = 2131362642;

@IdRes
  public static final int search_close_btn = 2131362643;

@IdRes
  public static final int search_edit_frame = 2131362644;

@IdRes
  public static final int search_go_btn = 2131362645;

@IdRes
  public static final int search_mag_icon = 2131362646;

@IdRes
  public static final int search_plate = 2131362647;

@IdRes
  public static final int search_src_text = 2131362648;

@IdRes
  public static final int search_voice_btn = 2131362649;

/**
 * seek_bar (2131362650) and seekbar (2131362651) differ only by an underscore and by one in value.
 * The two sit next to each other because '_' (95) sorts before 'b' (98) in character order.
 */
@IdRes
  public static final int seek_bar = 2131362650;

@IdRes
  public static final int seekbar = 2131362651;

@IdRes
  public static final int seekbar_value = 2131362652;

@IdRes
  public static final int select_dialog_listview = 2131362653;

@IdRes
  public static final int selected = 2131362654;

@IdRes
  public static final int selected_album = 2131362655;

@IdRes
  public static final int server_error = 2131362656;

@IdRes
  public static final int shortcut = 2131362657;

@IdRes
  public static final int showCustom = 2131362658;

@IdRes
  public static final int showHome = 2131362659;

@IdRes
  public static final int showTitle = 2131362660;

@IdRes
  public static final int sin = 2131362661;

@IdRes
  public static final int size = 2131362662;

@IdRes
  public static final int slide = 2131362664;

@IdRes
  public static final int smallLabel = 2131362665;

@IdRes
  public static final int snackbar_action = 2131362666;

@IdRes
  public static final int snackbar_text = 2131362667;

@IdRes
  public static final int snap = 2131362668;

@IdRes
  public static final int spacer = 2131362670;

@IdRes
  public static final int spinner = 2131362671;

@IdRes
  public static final int spline = 2131362672;

@IdRes
  public static final int split_action_bar = 2131362673;

@IdRes
  public static final int spread = 2131362674;

@IdRes
  public static final int spread_inside = 2131362675;

@IdRes
  public static final int square = 2131362676;

@IdRes
  public static final int src_atop = 2131362677;

@IdRes
  public static final int src_in = 2131362678;

@IdRes
  public static final int src_over = 2131362679;

@IdRes
  public static final int srl_classics_arrow = 2131362680;

@IdRes
  public static final int srl_classics_center = 2131362681;

@IdRes
  public static final int srl_classics_progress = 2131362682;

@IdRes
  public static final int srl_classics_title = 2131362683;

@IdRes
  public static final int srl_classics_update = 2131362684;

@IdRes
  public static final int srl_footer_arrow = 2131362685;

@IdRes
  public static final int standard = 2131362686;

@IdRes
  public static final int start = 2131362687;

@IdRes
  public static final int startHorizontal = 2131362688;

@IdRes
  public static final int startVertical = 2131362689;

@IdRes
  public static final int state_aspect_ratio = 2131362690;

@IdRes
  public static final int state_rotate = 2131362691;

@IdRes
  public static final int state_scale = 2131362692;

@IdRes
  public static final int staticLayout = 2131362693;

@IdRes
  public static final int staticPostLayout = 2131362694;

@IdRes
  public static final int status_bar_latest_event_content = 2131362695;

@IdRes
  public static final int stop = 2131362696;

@IdRes
  public static final int stretch = 2131362697;

@IdRes
  public static final int submenuarrow = 2131362699;

@IdRes
  public static final int submit_area = 2131362700;

@IdRes
  public static final int svConfirmDialogMessage = 2131362701;

@IdRes
  public static final int switchWidget = 2131362702;

@IdRes
  public static final int switcher = 2131362703;

@IdRes
  public static final int tabMode = 2131362705;

@IdRes
  public static final int tag_accessibility_actions = 2131362707;

@IdRes
  public static final int tag_accessibility_clickable_spans = 2131362708;

@IdRes
  public static final int tag_accessibility_heading = 2131362709;

@IdRes
  public static final int tag_accessibility_pane_title = 2131362710;

@IdRes
  public static final int tag_screen_reader_focusable = 2131362711;

@IdRes
  public static final int tag_transition_group = 2131362712;

@IdRes
  public static final int tag_unhandled_key_event_manager = 2131362713;

@IdRes
  public static final int tag_unhandled_key_listeners = 2131362714;

@IdRes
  public static final int tempValue = 2131362715;

@IdRes
  public static final int test_checkbox_android_button_tint = 2131362716;

@IdRes
  public static final int test_checkbox_app_button_tint = 2131362717;

@IdRes
  public static final int test_radiobutton_android_button_tint = 2131362718;

@IdRes
  public static final int test_radiobutton_app_button_tint = 2131362719;

@IdRes
  public static final int text = 2131362720;

@IdRes
  public static final int text2 = 2131362721;

@IdRes
  public static final int textSpacerNoButtons = 2131362723;

@IdRes
  public static final int textSpacerNoTitle = 2131362724;

@IdRes
  public static final int textView = 2131362726;

@IdRes
  public static final int textWatcher = 2131362727;

@IdRes
  public static final int text_input_end_icon = 2131362728;

@IdRes
  public static final int text_input_start_icon = 2131362729;

@IdRes
  public static final int text_view_crop = 2131362730;

@IdRes
  public static final int text_view_rotate = 2131362731;

@IdRes
  public static final int text_view_scale = 2131362732;

@IdRes
  public static final int textinput_counter = 2131362733;

@IdRes
  public static final int textinput_error = 2131362734;

@IdRes
  public static final int textinput_helper_text = 2131362735;

@IdRes
  public static final int textinput_placeholder = 2131362736;

@IdRes
  public static final int textinput_prefix_text = 2131362737;

@IdRes
  public static final int textinput_suffix_text = 2131362738;

@IdRes
  public static final int time = 2131362739;

@IdRes
  public static final int title = 2131362740;

@IdRes
  public static final int titleDividerNoCustom = 2131362741;

@IdRes
  public static final int title_template = 2131362742;

@IdRes
  public static final int tlMedia = 2131362743;

/**
 * toolBar (2131362745) and toolbar (2131362746) differ only in the case of one letter. Both are
 * valid constants, so the compiler cannot catch a lookup with the wrong one.
 */
@IdRes
  public static final int toolBar = 2131362745;

@IdRes
  public static final int toolbar = 2131362746;

@IdRes
  public static final int toolbar_title = 2131362747;

@IdRes
  public static final int top = 2131362748;

@IdRes
  public static final int topPanel = 2131362750;

@IdRes
  public static final int top_toolbar = 2131362751;

@IdRes
  public static final int touch_outside = 2131362752;

@IdRes
  public static final int transition_current_scene = 2131362755;

@IdRes
  public static final int transition_layout_save = 2131362756;

@IdRes
  public static final int transition_position = 2131362757;

@IdRes
  public static final int transition_scene_layoutid_cache = 2131362758;

@IdRes
  public static final int transition_transform = 2131362759;

@IdRes
  public static final int transparent = 2131362760;

@IdRes
  public static final int triangle = 2131362761;

@IdRes
  public static final int tvAdded = 2131362764;

@IdRes
  public static final int tvCancelUpload = 2131362773;

@IdRes
  public static final int tvConfirmDialogMessage = 2131362780;

@IdRes
  public static final int tvConfirmDialogTitle = 2131362781;

@IdRes
  public static final int tvContent = 2131362782;

@IdRes
  public static final int tvDialogNegative = 2131362790;

@IdRes
  public static final int tvDialogNeutral = 2131362791;

@IdRes
  public static final int tvDialogPositive = 2131362792;

@IdRes
  public static final int tvListDialogTitle = 2131362807;

@IdRes
  public static final int tvLoadMore = 2131362808;

@IdRes
  public static final int tvLoadingTips = 2131362810;

@IdRes
  public static final int tvMenuPick = 2131362812;

@IdRes
  public static final int tvOperate = 2131362819;

@IdRes
  public static final int tvOperate2 = 2131362820;

@IdRes
  public static final int tvPlayTime = 2131362822;

@IdRes
  public static final int tvPop = 2131362823;

@IdRes
  public static final int tvShareText = 2131362834;

/**
 * tvTitle is 2131362844 and tv_title, further down, is 2131362892, a distance of 48. Both exist
 * side by side, so one cannot stand in for the other.
 */
@IdRes
  public static final int tvTitle = 2131362844;

@IdRes
  public static final int tvVideoDuration = 2131362860;

@IdRes
  public static final int tv_beauty = 2131362870;

@IdRes
  public static final int tv_beauty_one = 2131362871;

@IdRes
  public static final int tv_beauty_three = 2131362872;

@IdRes
  public static final int tv_beauty_two = 2131362873;

/**
 * tv_cancel (2131362874) and tv_cancle (2131362875) are separate fields with consecutive values.
 * The names are used exactly as spelled, and each resolves only to its own number.
 */
@IdRes
  public static final int tv_cancel = 2131362874;

@IdRes
  public static final int tv_cancle = 2131362875;

@IdRes
  public static final int tv_center = 2131362876;

@IdRes
  public static final int tv_creating = 2131362877;

@IdRes
  public static final int tv_creating_dot = 2131362878;

@IdRes
  public static final int tv_dot = 2131362879;

@IdRes
  public static final int tv_gallery = 2131362880;

@IdRes
  public static final int tv_join_mic = 2131362881;

@IdRes
  public static final int tv_join_mic_num = 2131362882;

@IdRes
  public static final int tv_left3 = 2131362883;

@IdRes
  public static final int tv_left4 = 2131362884;

@IdRes
  public static final int tv_msg_content = 2131362886;

@IdRes
  public static final int tv_pop_func = 2131362887;

@IdRes
  public static final int tv_progress = 2131362888;

@IdRes
  public static final int tv_prompt = 2131362889;

@IdRes
  public static final int tv_take_photo = 2131362891;

@IdRes
  public static final int tv_title = 2131362892;

@IdRes
  public static final int tv_user_name = 2131362893;

@IdRes
  public static final int type_circle = 2131362895;

@IdRes
  public static final int type_rect = 2131362896;

@IdRes
  public static final int ucrop = 2131362897;

@IdRes
  public static final int ucrop_frame = 2131362898;

@IdRes
  public static final int ucrop_photobox = 2131362899;

@IdRes
  public static final int unchecked = 2131362900;

@IdRes
  public static final int underline = 2131362901;

@IdRes
  public static final int uniform = 2131362902;

@IdRes
  public static final int unlabeled = 2131362903;

@IdRes
  public static final int up = 2131362904;

@IdRes
  public static final int useLogo = 2131362906;

@IdRes
  public static final int utvBottomIconView = 2131362912;

@IdRes
  public static final int utvLeftIconView = 2131362913;

@IdRes
  public static final int utvRightIconView = 2131362914;

@IdRes
  public static final int utvTopIconView = 2131362915;

@IdRes
  public static final int vBtmLine = 2131362916;

@IdRes
  public static final int vLine = 2131362918;

@IdRes
  public static final int vSpecialLine = 2131362919;

@IdRes
  public static final int vertical = 2131362922;

@IdRes
  public static final int video_duration = 2131362924;

@IdRes
  public static final int video_duration_txt = 2131362925;

@IdRes
  public static final int video_layout = 2131362926;

@IdRes
  public static final int video_params = 2131362927;

@IdRes
  public static final int video_play_button = 2131362928;

@IdRes
  public static final int video_size_txt = 2131362929;

@IdRes
  public static final int viewBottomDivider = 2131362931;

@IdRes
  public static final int viewDialogBtnLeftDivider = 2131362932;

@IdRes
  public static final int viewDialogBtnRightDivider = 2131362933;

@IdRes
  public static final int viewPager = 2131362935;

@IdRes
  public static final int view_line = 2131362939;

@IdRes
  public static final int view_offset_helper = 2131362940;

@IdRes
  public static final int view_overlay = 2131362941;

@IdRes
  public static final int visible = 2131362942;

@IdRes
  public static final int visible_removing_fragment_view_tag = 2131362943;

/**
 * w_h holds 2131362946, the counterpart in spelling to h_w earlier in the list. The two are
 * ordinary distinct ints with no arithmetic link.
 */
@IdRes
  public static final int w_h = 2131362946;

@IdRes
  public static final int web_fl_custom = 2131362947;

@IdRes
  public static final int web_pb = 2131362948;

@IdRes
  public static final int web_view = 2131362949;

@IdRes
  public static final int white = 2131362951;

@IdRes
  public static final int widgetAppTitleCuttingLine = 2131362952;

@IdRes
  public static final int widgetSelectingIvDelete = 2131362953;

@IdRes
  public static final int widgetSelectingIvPhoto = 2131362954;

@IdRes
  public static final int widgetTextItemIvArrow = 2131362955;

@IdRes
  public static final int widgetTextItemLine = 2131362956;

@IdRes
  public static final int widgetTextItemTvSubtitle = 2131362957;

@IdRes
  public static final int widgetTextItemTvTitle = 2131362958;

@IdRes
  public static final int withText = 2131362959;

@IdRes
  public static final int withinBounds = 2131362960;

@IdRes
  public static final int wrap = 2131362961;

@IdRes
  public static final int wrap_content = 2131362962;

@IdRes
  public static final int wrapper_adapter_id_item_msg_tv = 2131362963;

@IdRes
  public static final int wrapper_adapter_id_item_pb = 2131362964;

@IdRes
  public static final int wrapper_controls = 2131362965;

@IdRes
  public static final int wrapper_reset_rotate = 2131362966;

@IdRes
  public static final int wrapper_rotate_by_angle = 2131362967;

@IdRes
  public static final int wrapper_states = 2131362968;

@IdRes
  public static final int wv_birth_day = 2131362969;

@IdRes
  public static final int wv_birth_month = 2131362970;

@IdRes
  public static final int wv_birth_year = 2131362971;

@IdRes
  public static final int xng_dialog_cancel = 2131362972;

@IdRes
  public static final int xng_dialog_msg = 2131362973;

@IdRes
  public static final int xng_dialog_notice = 2131362974;

@IdRes
  public static final int xng_dialog_submit = 2131362975;

@IdRes
  public static final int xng_dialog_title = 2131362976;

@IdRes
  public static final int xng_dialog_upline = 2131362977;

/**
 * zero_corner_chip ends the list at 2131362978. From the first field's 2131361796 that is a span
 * of 1182, and both ends are well below Integer.MAX_VALUE (2147483647), so these values stay
 * positive and ordinary int comparisons with == or in a switch behave as expected.
 */
@IdRes
  public static final int zero_corner_chip = 2131362978;

/**
 * The private empty constructor replaces Java's implicit public one, so no code outside this class
 * can write new R$id(). Since the class holds only static constants, an instance would carry no
 * state of its own.
 */
private R$id() {
  }
}
