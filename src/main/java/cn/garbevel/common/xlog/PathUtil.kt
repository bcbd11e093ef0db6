package cn.garbevel.common.xlog

import android.content.Context
import java.io.File

/**
 * Where the logs and the app's cache files live.
 */
object PathUtil {

    /** The app's internal files folder, ending with a separator; empty without a context. */
    @JvmStatic
    fun getFileRoot(context: Context?): String =
        if (context == null) "" else context.filesDir.absolutePath + File.separator

    /** The folder [name] in the app's cache, made if missing. */
    @JvmStatic
    fun mkCacheFile(context: Context, name: String): File =
        File(context.cacheDir, name).apply { mkdirs() }
}
