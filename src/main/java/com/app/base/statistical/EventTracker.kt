/*
 * Merges the caller's parameters with optional page, type and name fields and passes the result to
 * CollectManager.reportSimple, using "click" as the event name when none is given.
 */
package com.app.base.statistical

import cn.lanvabex.lib.collect.CollectManager

open class EventTracker {

    companion object {

        /**
         * @param eventIdentify 事件标识
         * @param page 页面标识
         * @param type 类型标识
         * @param name 控件或按钮标识
         * @param map 参数
         */
        fun report(
            eventIdentify: String? = null,
            @PageConfig.Page page: String? = null,
            type: String? = null,
            name: String? = null,
            map: HashMap<String, String>? = null
        ) {
            val reportMap: HashMap<String, String> = HashMap<String, String>()
            // Caller entries are copied into a new map first. Non-empty page, type and name
            // therefore override keys of the same name, and the caller's map is left unchanged.
            map?.let { reportMap.putAll(it) }
            // Null or empty values add no key. For example, page = "" keeps any "page" entry that
            // came from map.
            if (!page.isNullOrEmpty()) {
                // 页面标识
                reportMap["page"] = page
            }

            if (!type.isNullOrEmpty()) {
                // 类型标识
                reportMap["type"] = type
            }

            if (!name.isNullOrEmpty()) {
                // 控件或按钮标识
                reportMap["name"] = name
            }
            CollectManager.reportSimple(eventIdentify ?: "click", reportMap)
        }
    }
}
