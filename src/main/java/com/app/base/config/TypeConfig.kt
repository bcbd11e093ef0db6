/*
 * Groups string type values for tracking events in a companion object; API here has the same value
 * as ActionConfig.API.
 */
package com.app.base.config

class TypeConfig {
    companion object {
        /**
         * 冷启动
         */
        const val COLD = "cold"

        /**
         * 广告
         */
        const val API = "api"

        /**
         * 按钮
         */
        const val BUTTON = "button"

        /**
         * 图标
         */
        const val ICON = "icon"

        /**
         * 文字
         */
        const val TEXT = "text"
    }
}
