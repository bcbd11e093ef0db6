/*
 * Static helpers on java.io.File that create a directory, clear a directory tree depth-first, and
 * delete one file, logging each deletion. The boolean results of mkdirs and delete are never
 * checked.
 */
package cn.garbevel.common.xlog.util

import android.util.Log

import java.io.File

class FileUtil {

    companion object {

        val TAG: String = FileUtil::class.java.simpleName

        /**
         * A null path does nothing, and an existing directory is left untouched. When a plain file
         * sits at the path, mkdirs can only succeed if deleteFile is true and that file was
         * removed first.
         */
        @JvmStatic
        @JvmOverloads
        fun createDir(path: String?, deleteFile: Boolean = false) {
            if (path != null) {
                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                } else if (file.isFile) {
                    if (deleteFile) {
                        deleteFile(file)
                    }
                    file.mkdirs()
                }
            }
        }

        /**
         * Given a plain file, it deletes the file and returns. Given a directory, it deletes its
         * children, and each subdirectory is always removed together with its contents. The top
         * directory itself is removed only when deleteSelf is true.
         */
        @JvmStatic
        fun deleteAllinDir(file: File?, deleteSelf: Boolean = true) {
            if (file == null || !file.exists()) return

            if (file.isFile) {
                Log.i(TAG, "文件 " + file.name + " 已删除")
                file.delete()
            }

            // Going past this point means the entry is a directory, or a file whose delete failed.
            if (!file.exists()) {
                return
            }

            val files = file.listFiles()
            if (files != null) {
                for (file1 in files) {
                    if (file1 == null) {
                        continue
                    }

                    if (file1.isDirectory) {
                        deleteAllinDir(file1, true)
                    } else {
                        file1.delete()
                        Log.i(TAG, "文件 " + file1.name + " 已删除")
                    }
                }
            }

            if (deleteSelf) {
                file.delete()
                Log.i(TAG, "文件 " + file.name + " 已删除")
            }
        }


        /**
         * Exceptions thrown while checking or deleting, such as a SecurityException, are logged
         * instead of being passed to the caller.
         */
        @JvmStatic
        fun deleteFile(file: File) {
            try {
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                Log.e(TAG, e.toString())
            }
        }
    }
}
