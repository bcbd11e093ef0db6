/*
 * Clears cached video-cut and image files in the background. clearCache hands a CacheClearTask to
 * RxTaskUtils.doOnAppThread, and the task deletes the direct children of the two cache directories
 * that PathUtil.mkCacheFile returns.
 */
package com.app.base.utils

import android.content.Context
import cn.garbevel.common.rx.RxTaskUtils
import cn.garbevel.common.rx.ThreadTask
import cn.garbevel.common.xlog.PathUtil

/**
 * 文件说明：视频缓存处理
 */
class VideoCacheUtil {
    companion object {
        // 清除缓存
        fun clearCache(context: Context) {
            RxTaskUtils.doOnAppThread(CacheClearTask(context))
        }

        /**
         * Holds the Context only to resolve the cache directories; each directory is skipped if it
         * is null, missing or not a directory.
         */
        private class CacheClearTask(private val context: Context) : ThreadTask {
            override fun run() {
                val videoCutDir = PathUtil.mkCacheFile(context, "video_cut")
                val imgCacheDir = PathUtil.mkCacheFile(context, "img_cache")

                // 删除过往的缓存视频
                if (videoCutDir != null && videoCutDir.exists() && videoCutDir.isDirectory) {
                    val files = videoCutDir.listFiles()
                    if (files != null && files.isNotEmpty()) {
                        for (file in files) {
                            // Delete results are ignored, and File.delete does not remove a
                            // subdirectory that still has contents.
                            file.delete()
                        }
                    }
                }

                // 删除缓存的图片
                if (imgCacheDir != null && imgCacheDir.exists() && imgCacheDir.isDirectory) {
                    val files = imgCacheDir.listFiles()
                    if (files != null && files.isNotEmpty()) {
                        for (file in files) {
                            file.delete()
                        }
                    }
                }
            }
        }
    }
}
