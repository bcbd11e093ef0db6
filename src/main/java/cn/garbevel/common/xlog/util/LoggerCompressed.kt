/*
 * Zips the logger's directory into the given archive path. First it empties the archive's parent
 * directory without removing that directory, then it makes sure the directory exists.
 */
package cn.garbevel.common.xlog.util

import android.util.Log

import cn.garbevel.common.xlog.XngLogger

import java.io.File

internal object LoggerCompressed {
    fun compressedLog(filePath: String?): Boolean {
        if (filePath != null) {
            try {
                // 清除该目录下所有文件
                FileUtil.deleteAllinDir(File(filePath).parentFile, false)

                // 创建文件夹
                FileUtil.createDir(File(filePath).parent, true)

                // 压缩
                ZipUtils.pack(XngLogger.DEF_LOGGER_PATH, filePath)
            } catch (e: Exception) {
                // The error is only logged.
                Log.e("LoggerCompressed", e.toString())
            }
        }
        // The result is true even when filePath is null or packing threw.
        return true
    }
}
