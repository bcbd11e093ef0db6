package com.app.base.config

/**
 *title: 打点配置
 */
data class ActivityConfigResponse(
    /**
     * 图文
     */
    val Img: Int = 0,

    /**
     * 文字
     */
    val Text: Int = 0,

    /**
     * 标题
     */
    val Title: Int = 0,

    /**
     * 总开关
     */
    val Total: Int = 0,

    /**
     * 视频
     */
    val Video: Int = 0,

    /**
     * 链接
     */
    val Link: Int = 0,

    /**
     * 精彩活动状态 默认 true
     */
    val Status: Boolean = true
)
