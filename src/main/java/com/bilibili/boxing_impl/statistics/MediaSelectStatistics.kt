/*
 * Builds click-event maps for the media-selection and template screens and passes each to
 * CollectManager.reportSimple under the event name "click". selectMediaClick fills page, name and
 * an optional image count, then hands off to onCollectClick for the shared fields.
 * templateFinishClick builds its own map with the fixed name "complete". Both public methods catch
 * any Exception and log it through AppLogger instead of passing it on to callers.
 */
package com.bilibili.boxing_impl.statistics

import cn.lanvabex.lib.collect.CollectManager
import app.log.AppLogger

class MediaSelectStatistics {

    companion object {
        /*取消*/
        const val NAME_MEDIA_SELECT_CANCEL = "cancel"

        /*完成*/
        const val NAME_MEDIA_SELECT_IMG_FINISH = "finish"

        /*预览*/
        const val NAME_MEDIA_SELECT_IMG_PREVIEW = "preview"

        /*选择视频*/
        const val NAME_MEDIA_SELECT_VIDEO = "select_video"

        /*item预览*/
        const val NAME_MEDIA_SELECT_IMG_ITEM_PREVIEW = "image_preview"

        /*完成*/
        const val NAME_MEDIA_SELECT_IMG_PREVIEW_FINISH = "finish"

        /**
         * Mutates the caller's map in place and then reports it. fromPage, produceType and
         * produceId go under the process_* keys, and process_name is always "produce".
         */
        private fun onCollectClick(hashMap: HashMap<String, String>, groupId: String, activityId: String, processEntryPage: String, processType: String, processId: String) {
            hashMap["type"] = "button"
            hashMap["gid"] = groupId
            // An empty activity id leaves the key out rather than sending an empty value.
            if (activityId.isNotEmpty()) {
                hashMap["activity_id"] = activityId
            }
            hashMap["process_entry_page"] = processEntryPage
            hashMap["process_type"] = processType
            hashMap["process_id"] = processId
            hashMap["process_name"] = "produce"
            CollectManager.reportSimple("click", hashMap)
        }

        @JvmStatic
        fun selectMediaClick(page: String, name: String, fromPage: String, groupId: String, activityId: String, produceType: String, produceId: String, imageCount: String? = "") {
            try {
                val map = HashMap<String, String>()
                map["page"] = page
                map["name"] = name
                // Null and empty counts are both skipped, so the default "" adds no image_count
                // key.
                if (!imageCount.isNullOrEmpty()) {
                    map["image_count"] = imageCount
                }
                onCollectClick(map, groupId, activityId, fromPage, produceType, produceId)
            } catch (e: Exception) {
                AppLogger.e("selectMediaClick--$name: $e")
            }
        }


        @JvmStatic
        fun templateFinishClick(
                page: String, gid: String, activity_id: String) {
            try {
                val map: MutableMap<String, String> = HashMap()
                map["type"] = "button"
                map["name"] = "complete"
                map["page"] = page
                map["gid"] = gid
                if (activity_id.isNotEmpty()) {
                    map["activity_id"] = activity_id
                }
                CollectManager.reportSimple("click", map)
            } catch (e: Exception) {
                AppLogger.e("templateFinishClick $e")
            }
        }
    }
}
