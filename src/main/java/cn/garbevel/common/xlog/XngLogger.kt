/*
 * Wraps the Mars Xlog file logger behind static calls that Java can also use, and turns logging on
 * or off through flags kept in SharedPreferences. The caller must run create(context) and then
 * build() first: build opens the native appender, points Log at Xlog, and sets initialized and
 * abTestLoggerOpen. Each log call then passes through checkInit() and the in-memory
 * abTestLoggerOpen flag before it reaches Log. setAbLogEnable turns a version string into two
 * saved flags: one for writing logs and one for uploading them.
 */
package cn.garbevel.common.xlog

import android.content.Context
import cn.garbevel.common.xlog.config.ConstantValue
import cn.garbevel.common.xlog.util.FileUtil
import cn.garbevel.common.xlog.util.LoggerCompressed
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

class XngLogger {
    companion object {
        val TAG = "XngLogger"

        /**
         * In-memory switch read by every log method; build() loads it from preferences, and
         * saveLoggerOpen updates it before the value is saved.
         */
        var abTestLoggerOpen = true
                get() {
                    return field
                }
                set(value) {
                    field = value
                }

        var initialized : Boolean = false
            get() {
                return field
            }
            set(value) {
                field = value
            }

        @JvmStatic
        var context: Context? = null
            get() {
                if (field == null) {
                    android.util.Log.e(TAG, "======================" +
                            "\n请在使用XngLogger前初始化XngLogger" +
                            "\n======================")
                    return null
                }
                return field
            }
            set(value) {
                field = value
            }

        @JvmStatic
        val PRE_UPLOAD_PATH by lazy {
            val prePath: String = PathUtil.getFileRoot(context) + ConstantValue.PATH.PRE_UPLOAD_DIR
            FileUtil.createDir(prePath)
            prePath
        }

        /**
         * Also lazy and fixed at first access, but unlike PRE_UPLOAD_PATH it does not create the
         * directory.
         */
        val DEF_LOGGER_PATH by lazy {
            PathUtil.getFileRoot(context) + ConstantValue.PATH.LOG_DIR
        }

        private fun saveValue(ctx: Context?, key : String, open : Boolean) : Boolean {
            return if(ctx == null) {
                false
            } else {
                val pref = ctx.getSharedPreferences(ConstantValue.LOG_CONFIG.LOG_CONFIG_PRFNAME, Context.MODE_PRIVATE)
                val editor = pref.edit()
                editor.putBoolean(key, open)
                // commit() writes synchronously and returns whether the write succeeded, so the
                // caller gets a real result.
                editor.commit()
            }
        }

        fun getValue(ctx: Context?, key: String?, open : Boolean) : Boolean {
            return if(ctx == null) {
                // With no context, or no stored key, the caller's default comes back unchanged.
                open
            } else {
                val pref = ctx.getSharedPreferences(ConstantValue.LOG_CONFIG.LOG_CONFIG_PRFNAME,Context.MODE_PRIVATE)
                pref.getBoolean(key, open)
            }
        }

        fun isLoggerOpen(ctx: Context?, open: Boolean) : Boolean {
            return getValue(ctx, ConstantValue.LOG_CONFIG.LOG_CONFIG_KEY, open)
        }

        fun isLoggerUploadOpen():Boolean{
            // Defaults to true when nothing has been saved yet.
            return getValue(context,ConstantValue.LOG_CONFIG.LOG_OPEN_LOGUPLOAD,true)
        }

        private fun saveLoggerOpen(ctx: Context?, open: Boolean) : Boolean {
            // The in-memory flag changes even when ctx is null and nothing is saved.
            abTestLoggerOpen = open
            return saveValue(ctx, ConstantValue.LOG_CONFIG.LOG_CONFIG_KEY, open)
        }

        private fun saveLoggerUplaodOpen(ctx: Context?,open: Boolean):Boolean{
            return saveValue(ctx,ConstantValue.LOG_CONFIG.LOG_OPEN_LOGUPLOAD,open)
        }

        @JvmStatic
        fun create(context: Context?) : XngLogger.Builder {
            // A null argument keeps any earlier context. The Builder still gets the raw argument
            // and falls back to the static one in build().
            if (context != null) {
                this.context = context
            }
            return XngLogger.Builder(context)
        }

        @JvmStatic
        fun compressedLog(filePath:String?) : Boolean {
            return LoggerCompressed.compressedLog(filePath)
        }

        @JvmStatic
        fun d(moduleName: String?, tag: String?, value: String?) {
            if (checkInit() && abTestLoggerOpen) {
                // The tag becomes "module_tag", e.g. ("net", "http") gives "net_http". A null part
                // prints as "null".
                Log.d("${moduleName}_${tag}", value)
            }
        }

        @JvmStatic
        fun d(tag: String?, value: String?) {
            if (checkInit() && abTestLoggerOpen) {
                Log.d(tag, value)
            }
        }

        @JvmStatic
        fun deleteLogFile() {
            val logdir = File(DEF_LOGGER_PATH)
            FileUtil.deleteAllinDir(logdir)
        }

        @JvmStatic
        fun i(moduleName: String?, tag: String?, value: String?) {
            if (checkInit() && abTestLoggerOpen) {
                // Only tag reaches Log here; moduleName is not added to it.
                Log.i(tag, value)
            }
        }

        @JvmStatic
        fun i(tag: String?, value: String?) {
            if (checkInit() && abTestLoggerOpen) {
                Log.i(tag, value)
            }
        }

        @JvmStatic
        fun e(moduleName: String?, tag: String?, value: String?) {
            if (checkInit() && abTestLoggerOpen) {
                Log.e(tag, value)
            }
        }

        @JvmStatic
        fun e(tag: String?, value: String?) {
            if (checkInit() && abTestLoggerOpen) {
                Log.e(tag, value)
            }
        }

        @JvmStatic
        fun w(moduleName: String?, tag: String?, value: String?) {
            if (checkInit() && abTestLoggerOpen) {
                Log.w(tag, value)
            }
        }

        @JvmStatic
        fun w(tag: String?, value: String?) {
            if (checkInit() && abTestLoggerOpen) {
                Log.w(tag, value)
            }
        }

        @JvmStatic
        fun v(moduleName: String?, tag: String?, value: String?) {
            if (checkInit() && abTestLoggerOpen) {
                Log.v("${moduleName}_" + tag, value)
            }
        }

        @JvmStatic
        fun v(tag: String?, value: String?) {
            if (checkInit() && abTestLoggerOpen) {
                Log.v(tag, value)
            }
        }

        @JvmStatic
        fun e(tag: String?, value: String?, tr: Throwable?) {
            if (checkInit() && abTestLoggerOpen) {
                // The message and trace are joined as "value\ntrace". The trace is empty for a
                // null throwable or a network lookup failure (see getStackTraceString).
                Log.e(
                        tag,
                        "%s\n%s", value,
                        getStackTraceString(tr)
                )
            }
        }

        @JvmStatic
        fun f(moduleName: String?, tag: String?, value: String?) {
            if (checkInit() && abTestLoggerOpen) {
                Log.f(tag, value)
            }
        }

        @JvmStatic
        fun f(tag: String?, value: String?) {
            if (checkInit() && abTestLoggerOpen) {
                Log.f(tag, value)
            }
        }

        @JvmStatic
        fun appencClose() {
            if (checkInit()) {
                // Checks only that logging was initialized; it does not depend on
                // abTestLoggerOpen.
                Log.appenderClose();
            }
        }

        @JvmStatic
        fun checkInit(): Boolean {
            if (!initialized) {
                android.util.Log.e(TAG, "======================\n" +
                        "XngLogger未初始化，请在Application中完成初始化!\n" + "======================")
                return false
            }
            // The context getter already logs its own error here, so a null context gives two
            // messages.
            if (context == null) {
                android.util.Log.e(TAG, "======================\n" +
                        "XngLogger初始化错误context不可为null请检查!\n" + "======================")
                // Clearing the flag makes later calls fail at the first check until build() runs
                // again.
                initialized = false
                return false
            }
            return true
        }


        /**
         * Returns the stack trace of [tr] as a string, or an empty string if [tr] is null
         * or any throwable in its cause chain is an UnknownHostException.
         */
        fun getStackTraceString(tr: Throwable?): String? {
            if (tr == null) {
                return ""
            }
            var t = tr
            while (t != null) {
                if (t is UnknownHostException) {
                    return ""
                }
                t = t.cause
            }
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            tr.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        @JvmStatic
        fun setAbLogEnable(abVersion: String?,
                           expName: String?, config: String?, isPublish : Boolean) {
            // Settings are saved only after a successful init, because the preferences need the
            // context.
            checkInit() || return
            if(context == null){
                return
            }
            // Results: LOG_CLOSE gives file off and upload off; LOG_OPEN_ONLY gives file on and
            // upload off; LOG_OPEN_LOGUPLOAD gives both on. Any other value, null included, gives
            // file on and upload off.
            if (abVersion == ConstantValue.LOG_CONFIG.LOG_CLOSE) {
                saveLoggerOpen(context, false)
                saveLoggerUplaodOpen(context,false)
                android.util.Log.i(TAG,"---------> 日志上传策略，日志打印到文件：false，日志上传到服务false");
            } else if (abVersion == ConstantValue.LOG_CONFIG.LOG_OPEN_ONLY) {
                saveLoggerOpen(context, true)
                saveLoggerUplaodOpen(context,false)
                android.util.Log.i(TAG,"---------> 日志上传策略，日志打印到文件：true，日志上传到服务false");
            }else if (abVersion == ConstantValue.LOG_CONFIG.LOG_OPEN_LOGUPLOAD){
                saveLoggerOpen(context, true)
                saveLoggerUplaodOpen(context,true)
                android.util.Log.i(TAG,"---------> 日志上传策略，日志打印到文件：true，日志上传到服务true");
            }else {
                saveLoggerOpen(context, true)
                saveLoggerUplaodOpen(context,false)
                android.util.Log.i(TAG,"---------> 日志上传策略，日志打印到文件：true，日志上传到服务false");
            }
        }
    }

    /**
     * Opens the file log: lines of [setLogLevel] and above go to DEF_LOGGER_PATH (files named
     * "xng_…", kept LOG_ALIVE_SECONDS), and also to the console when [setIsDebug] is on.
     */
    class Builder(private val context: Context?) {
        private var isDebug = false
        /**
         * Defaults: no console output, and only INFO level and above is written.
         */
        private var logLevel = Xlog.LEVEL_INFO

        fun setIsDebug(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun setLogLevel(logLevel: Int): Builder {
            this.logLevel = logLevel
            return this
        }

        fun build(): XngLogger {
            // An explicit Builder context wins over the static one. With neither, nothing is
            // opened and logging stays uninitialized.
            val ctx = context ?: XngLogger.context
            if (ctx != null) {
                val cacheDir = ctx.cacheDir.absolutePath + File.separator + ConstantValue.PATH.LOG_DIR
                Xlog.appenderOpen(
                    logLevel, Xlog.AppednerModeAsync, cacheDir, DEF_LOGGER_PATH,
                    ConstantValue.PATH.FILE_TAG, (ConstantValue.LOG_CONFIG.LOG_ALIVE_SECONDS / (24 * 3600)).toInt()
                )
                Xlog.setConsoleLogOpen(isDebug)
                // From here on, Log.d/i/e/... calls in this class go to the native Xlog appender.
                Log.setLogImp(Xlog())
                // Restores the last saved setAbLogEnable choice across restarts, and defaults to
                // on.
                abTestLoggerOpen = isLoggerOpen(ctx, true)
                initialized = true
            }
            // A new instance is returned even when init was skipped. All of the state lives in the
            // companion object.
            return XngLogger()
        }
    }
}
