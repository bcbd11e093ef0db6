/*
 * Collects top-level constants shared across the app: string keys for flags, times and config
 * entries, numeric codes for publish status, popups, media, posts, groups, relations, list items
 * and bulletins, image size limits and image processing query strings. As const vals they are
 * compile-time constants and can appear in when branches and annotations. Several code groups
 * reuse the same numbers with different meanings, so a code only makes sense together with the
 * field it describes.
 */
package com.app.base.data

/**
 * 进入群聊查询多长时间以内的申请记录
 */
const val GROUP_RELATION_APPLY_TIME = "group_relation_apply_time"
const val GROUP_RELATION_APPLY_ENTRY_TIME = "group_relation_apply_entry_time"

const val GROUP_POP_ACTIVITY_SHOW = "group_pop_activity_show"
const val GROUP_POP_COMMENT_SHOW = "group_pop_comment_show"

const val GROUP_POP_SET_SHOW = "group_pop_set_show"
const val GROUP_POP_SET_SHOW_TIME = "group_pop_set_show_time"
const val GROUP_ACTIVITY_GUIDE_SHOW = "is_show_activity_guide"

/**
 * 进入个人信息页查询申请记录的时间
 */
const val GROUP_GET_APPLY_MINE_TIME = "group_get_apply_mine_time"

/**
 * 发布圈子点提醒
 */
const val PUBLISH_POP_CONTENT_SHOW = "publish_pop_content_show"
const val PUBLISH_POP_DES_SHOW = "publish_pop_des_show"
const val PUBLISH_POP_IMG_SHOW = "publish_pop_img_show"

/**
 * 联系人申请红点显示
 */
const val FEED_IS_SHOW_POINT = "feed_is_show_point"
const val FEED_GET_APPLY_COUNT = "feed_get_apply_count"
const val FEED_GET_APPLY_TIME = "feed_get_apply_time"

/**
 * 正在发布的模板作品 id
 */
const val PUBLISHING_TEMPLATE_POST_ID = "publishing_template_post_id"

/**
 * 参加活动，活动发布状态
 */
const val ACTIVITY_PUBLISH_STATUS_PUBLISH_SUC = 0
const val ACTIVITY_PUBLISH_STATUS_PUBLISH_FAIL = 1
const val ACTIVITY_PUBLISH_STATUS_PUBLISH_ING = 2
/**
 * Values 1 and 3 both name failed states; 3 marks a failure caused by missing entry material.
 */
const val ACTIVITY_PUBLISH_STATUS_PUBLISH_FAIL_MATERIAL_DEFECT = 3 // 参赛素材有缺失


/**
 * 触发弹窗类型
 */
const val POPUP_TYPE_ACTIVITY = 1
/**
 * Popup type codes start at 1, not 0.
 */
const val POPUP_TYPE_GROUP_APPLY = 2

/**
 * 动态模板
 */
const val IS_READ_ARGEMENT = "is_read_argement"

/**
 * 推荐白名单配置
 */
const val REC_FEED_WHITE_LIST_CONFIG = "rec_feed_white_list"

/**
 * 软键盘高度
 */
const val SOFT_INPUT_HIGH = "soft_input_height"

/**
 * 是否有收到推送权限
 */
const val IS_PUSH_ENABLED = "is_push_enabled"


/**
 * 群信息更新
 */
const val KEY_GROUP_FULL_FETCHED = "groupFullFetched"

/**
 * 是否已完成运营前置操作
 */
const val WHITE_LIST_CONFIG = "WHITE_LIST_CONFIG"

/**
 * 弹引导页面，绑定手机号
 */
const val IS_PHONE_BIND = "is_phone_bind"

/**
 * 显示提示用户绑定手机号
 */
const val SPLASH_GUIDE_SHOW = "splash_guide_show"
const val SHOW_BIND_NOTICE_TIME = "show_bind_notice_time"

/**
 * 群引导页面
 */
const val FEED_GUIDE_SHOW = "feed_guide_show"

/**
 * 成员受邀入群，是否同意群成员协议
 */
const val GROUP_IS_AGREE_INVITE = "group_is_agree_invite"


/**
 * 通知开关提示
 */
const val CHECK_NOTIFICATION_SHOW = "check_notification_show"

/**
 * 图片最大过大压缩
 */
const val MAX_IMAGE_FILE_SIZE = 400 * 1024L

/**
 * MAX_IMAGE_FILE_SIZE above is 400 × 1024 = 409,600 and is a Long because of the L suffix, while
 * this long-side limit is an Int.
 */
const val MAX_IMAGE_LONG_SIDE_LENGTH = 1920

/**
 * 资源图片类型
 *
 * 混合媒体 视频 0 、 图文 1
 */
const val MIXMEDIA_TYPE_VIDEO = 0
/**
 * Here 0 is video and 1 is photo, the opposite of GROUP_TYPE, where 0 is photo and 1 is video.
 */
const val MIXMEDIA_TYPE_PHOTO = 1

/**
 * 干货群类型
 */

const val FEED_POST_TYPE_PHOTO = 0
const val FEED_POST_TYPE_ALBUM = 1
const val FEED_POST_TYPE_VIDEO = 6
const val FEED_POST_TYPE_SCRIPT_TEMPLATE = 7
const val FEED_POST_TYPE_ARTICLE = 9
/**
 * The values are 0, 1, 6, 7, 8 and 9, with TEXT 8 declared after ARTICLE 9; the gaps mean a range
 * check cannot stand in for listing them.
 */
const val FEED_POST_TYPE_TEXT = 8



/**
 * 群组
 *
 * Photo 0 ；Video 1
 *
 * Album 3 ；Text 4
 */
const val GROUP_TYPE_PHOTO = 0
const val GROUP_TYPE_VIDEO = 1
const val GROUP_TYPE_ALBUM = 3
/**
 * GROUP_TYPE skips 2, so album is 3 and text 4, while feed and post codes use 1 for album.
 */
const val GROUP_TYPE_TEXT = 4

/**
 * 人脉类型
 */
const val POST_TYPE_IMAGE = 0
/**
 * Each POST_TYPE has the same number as its FEED_POST_TYPE counterpart, so a value means the same
 * kind in both sets.
 */
const val POST_TYPE_ALBUM = 1
const val POST_TYPE_VIDEO = 6
const val POST_TYPE_VIDEO_SCRIPT = 7
const val POST_TYPE_ARTICLE = 9
const val POST_TYPE_TEXT = 8

/**
 * 关系状态
 *
 * process 0 ；ok 1 ；del 2；wait 3 ；refuse 4
 */

const val RELATION_TYPE_PROCESSING = 0
const val RELATION_TYPE_OK = 1
const val RELATION_TYPE_DEL = 2
const val RELATION_TYPE_WAIT = 3
const val RELATION_TYPE_REFUSE = 4

/**
 * 资料相关 type
 */

const val TYPE_ACTIVITY_ITEM_TITLE = 0
const val TYPE_ACTIVITY_ITEM_BG = 1
const val TYPE_ACTIVITY_ITEM_SUBTITLE = 2
const val TYPE_ACTIVITY_ITEM_CONTENT = 3

/**
 * 活动item 相关type
 */
const val TYPE_ACTIVITY_ITEM_VIDEO = 5 //视频
const val TYPE_ACTIVITY_ITEM_HEADER = 6 //头布局
const val TYPE_ACTIVITY_ITEM_EMPTY = 7 //空
/**
 * Together with the four codes above, the item types cover 0 to 7 with no two sharing a value,
 * although IMAGE 4 is declared last.
 */
const val TYPE_ACTIVITY_ITEM_IMAGE = 4 //图片

/**
 * 通知消息的type
 */
const val TYPE_BULLETIN_UNKNOWN_0 = 0 //未知
/**
 * The hundreds digit groups bulletin codes: 1xx activities, 2xx added works, 3xx tagged works, and
 * 0 for unknown.
 */
const val TYPE_BULLETIN_NORMAL_ACTIVITY_100 = 100 //普通活动
const val TYPE_BULLETIN_NEWER_ACTIVITY_101 = 101 //新人活动
const val TYPE_BULLETIN_VOTE_102 = 102 //校园投票
const val TYPE_BULLETIN_NEW_JOIN_103 = 103 //新人入圈
/**
 * For 200, 201, 206, 207 and 208 the code equals 200 plus a POST_TYPE value, e.g. 200 +
 * POST_TYPE_VIDEO 6 = 206.
 */
const val TYPE_BULLETIN_POST_PHOTO_200 = 200 //添加图集
const val TYPE_BULLETIN_POST_ALBUM_201 = 201 //添加笔记
const val TYPE_BULLETIN_POST_VIDEO_206 = 206 //添加视频
const val TYPE_BULLETIN_POST_TEMPLATE_207 = 207 //添加模板视频
const val TYPE_BULLETIN_POST_TEXT_208 = 208 //添加文字
const val TYPE_BULLETIN_POST_209 = 209 //添加作品
const val TYPE_BULLETIN_TAG_300 = 300 //官方tag的作品文章

/**
 * 一些key value 结构的配置数据 key名字
 */
const val ACTIVITY_CONFIG = "activity_config"//活动打点配置
const val LAUNCH_SCREEN_CONFIG = "launch_screen" //启动屏幕
const val THEME_CONFIG = "theme_configure" //暗黑模式

/**
 * 是否允许开启推送，悬浮窗提示
 */
const val UPDATE_VERSION_REMIND_KEY = "update_version_remind_key"

/**
 * 默认剪切尺寸
 */
const val QS_512X = "imageMogr2/auto-orient/0/thumbnail/512x/format/jpg"
/**
 * The two query strings differ only in thumbnail width, 512x versus 360x; both auto-orient and
 * output jpg.
 */
const val QS_360X = "imageMogr2/auto-orient/0/thumbnail/360x/format/jpg"


/**
 * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000, an Int; multiplying it by 25 or more
 * exceeds Int range, so convert to Long before multiplying.
 */
const val TIMESTAMP_DAY = 86400000

/**
 * 运营，人群群公告中的作品帖子类型
 */
const val BZ_GROUP_TYPE_NORMAL = 0
/**
 * Only 0 for normal and 8 for super are defined; values in between have no constant.
 */
const val BZ_GROUP_TYPE_SUPER = 8
