/*
 * Holds the page-name strings used as the page field of analytics events, along with the Page
 * annotation that marks parameters expecting one of them. CREATOR_ARTICLE_PAGE and
 * CREATOR_AI_DRAW_PAGE share the value "AICreatePage", so reports from these two pages can be told
 * apart only by the type passed with them.
 */
package com.app.base.statistical

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class PageConfig {

    /**
     * 各个页面的页面名
     * 如果分类。参数里要传入type，同一个页面使用相同的page
     */
    companion object{

        /**
         * 主页
         */
        const val HOME_PAGE = "AIStartPage"

        /**
         * 创作魔方页面
         */
        const val CREATOR_PAGE = "creatorPage"

        /**
         * 顶部聊天页面
         */
        const val CHAT_PAGE = "chatPage"

        /**
         * 助理
         */
        const val ASSISTANT_PAGE = "assistantPage"

        /**
         * 助理会话
         */
        const val ASSISTANT_CHAT_PAGE = "assistantChatPage"

        /**
         * 炫酷模版：AI智能拍，AI海报
         */
        const val TOPIC_PAGE = "topic"

        /**
         * 绑定手机号 (一键登录)
         */
        const val BIND_PHONE_ONE_KEY = "oneClickBindingPage"

        /**
         * 绑定手机号 (手动登录)
         */
        const val BIND_PHONE_MANUAL = "phoneNoBindingPage"

        /**
         * 使用微信登录页面
         */
        const val WX_LOGIN_PAGE = "wxLoginPage"

        /**
         * 设置页面
         */
        const val SETTING_PAGE = "settingsPage"

        /**
         * 账号绑定页面
         */
        const val ACCOUNT_BINDING_PAGE = "accountBindingPage"

        /**
         * 会员订阅页面
         */
        const val SUBSCRIPTION_PAGE = "memberPayPage"

        /**
         * 文章生成二级页面
         */
        const val CREATOR_ARTICLE_PAGE = "AICreatePage"

        /**
         * 绘图，传type
         */
        const val CREATOR_AI_DRAW_PAGE = "AICreatePage"

    }
    /**
     * Page declares no allowed values, so the compiler accepts any string for an annotated
     * parameter such as EventTracker.report's page. Runtime retention keeps the annotation
     * readable by reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Page


}
