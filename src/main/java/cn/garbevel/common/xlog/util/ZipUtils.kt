/*
 * Thin wrappers over zt-zip's ZipUtil that turn path strings into File objects. They test for or
 * read a single entry, unpack one entry to a file, and pack a directory either with its own entry
 * names or under a prefix.
 */
package cn.garbevel.common.xlog.util

import java.io.File

import org.zeroturnaround.zip.NameMapper
import org.zeroturnaround.zip.ZipUtil

internal class ZipUtils {
    companion object {
        /**
         * When the archive path is null, it returns false before any File is built.
         */
        fun containsEntry(path: String?, fileName: String?): Boolean {
            if (path == null) {
                return false
            }
            return ZipUtil.containsEntry(File(path), fileName)
        }

        fun pack(sourceDir: String?, outAbsFileName: String?) {
            ZipUtil.pack(File(sourceDir), File(outAbsFileName))
        }

        /**
         * When the archive path is null, it returns null without opening anything.
         */
        fun unpackEntry(path: String?, fileName: String?): ByteArray? {
            if (path == null) {
                return null
            }
            return ZipUtil.unpackEntry(File(path), fileName)
        }

        fun pack(sourceDir: String?, outAbsFileName: String?, parentDir: String?) {
            ZipUtil.pack(File(sourceDir), File(outAbsFileName), object : NameMapper {
                override fun map(name: String?): String {
                    // With parentDir "logs", the entry "a.txt" is stored as "logs/a.txt".
                    return parentDir + "/" + name
                }
            })
        }

        /**
         * When the archive path is null, nothing is written.
         */
        fun unpackEntry(path: String?, fileName: String?, outFile: String?) {
            if (path == null) {
                return
            }
            ZipUtil.unpackEntry(File(path), fileName, File(outFile))
        }
    }
}
