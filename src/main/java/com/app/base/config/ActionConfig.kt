/*
 * Defines the string action values used in event tracking, kept in a companion object so callers
 * write ActionConfig.CLICK and similar, plus the AcType annotation that lets lint check that a
 * String parameter holds one of these values.
 */
package com.app.base.config

import androidx.annotation.StringDef

class ActionConfig {
    companion object {
        /**
         * 进入某个页面
         */
        const val ENTER_PAGE = "enter_page"

        /**
         * 离开该页面
         */
        const val LEAVE_PAGE = "leave_page"


        /**
         * 启动App
         */
        const val LAUNCH = "launch"

        /**
         * 页面内的按钮、Item 出现
         */
        const val SHOW = "show"

        /**
         * 按钮的点击
         */
        const val CLICK = "click"

        /**
         * 返流
         */
        const val BACKFLOW = "backflow"

        /**
         * 请求某个接口 成功
         */
        const val API = "api"

        /**
         * 视频、音频的播放
         */
        const val PLAY = "play"

        /**
         * 分享
         */
        const val SHARE = "share"

        /**
         * 聊天
         */
        const val CHAT = "chat"

    }

    /**
     * This list names all ten constants above, so a new action must be added here as well or lint
     * flags it wherever AcType is used.
     */
    @StringDef(ENTER_PAGE, LEAVE_PAGE, LAUNCH, SHOW, CLICK, BACKFLOW, API, PLAY, SHARE, CHAT)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AcType
}
