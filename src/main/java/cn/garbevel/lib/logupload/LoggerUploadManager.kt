/*
 * Compresses the app's logs into a zip named after the user mid and the current time, then uploads
 * it from a background coroutine. Uploads run either on every call or at most once per calendar
 * day. The host and chunk endpoints live in the global Constants.Net. Callers set them through
 * setEnvironment or the hostIP overloads before delegating to the mid-only methods. The daily path
 * keeps its last successful upload day in SharedPreferences, reached through XngLogger.context,
 * and deletes the zip after every upload result.
 */
package cn.garbevel.lib.logupload

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import cn.garbevel.common.xlog.XngLogger
import cn.garbevel.common.xlog.config.ConstantValue
import cn.garbevel.common.xlog.util.FileUtil
import cn.garbevel.lib.logupload.net.Constants
import cn.garbevel.lib.logupload.util.LogUploadUtil
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LoggerUploadManager {
    /**
     * 保存xml数据
     */
    private fun saveValue(key: String?, value: String?): Boolean {
        // With no context in XngLogger nothing is stored and false is returned; commit writes
        // synchronously and reports whether the write succeeded.
        XngLogger.context?.let {
            val editor: SharedPreferences.Editor =
                it.getSharedPreferences(ConstantValue.LOG_CONFIG.LOG_CONFIG_PRFNAME, Context.MODE_PRIVATE).edit()
            editor.putString(key, value)
            return editor.commit()
        }
        return false
    }

    /**
     * Returns the stored string for key, or open when the key is missing or XngLogger has no
     * context.
     */
    fun getValue(key: String?, open: String?): String? {
        XngLogger.context?.let {
            return it.getSharedPreferences(ConstantValue.LOG_CONFIG.LOG_CONFIG_PRFNAME, Context.MODE_PRIVATE)
                .getString(key, open)
        }
        return open
    }

    /**
     * True only when the stored day equals today's day string; with no stored value or no context
     * the default is compared instead.
     */
    private fun checkLogUploadToday():Boolean{
        return TextUtils.equals(logUploadTime, getValue(ConstantValue.LOG_CONFIG.LOG_UPLOAD_PRFNAME, ""))
    }

    /**
     * Confirms that compression produced a regular file at the path; a null path, a missing file
     * or a directory gives false.
     */
    fun checkIsLog(zipFile: String?): Boolean {
        zipFile?.let {
            val file = File(it)
            if (file.exists() && file.isFile) {
                return true
            }
        }
        return false
    }

    /**
     * Resolves to the second, so two uploads for the same mid within one second build the same zip
     * path.
     */
    val logData: String
        get(){
            val date = System.currentTimeMillis()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd:HH-mm-ss")
            return simpleDateFormat.format(date)
        }

    /**
     * Day-only string that is both saved after a successful daily upload and compared by
     * checkLogUploadToday, so both sides must keep this one pattern.
     */
    val logUploadTime: String
        get() {
            val date = System.currentTimeMillis()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            return simpleDateFormat.format(date)
        }

    /**
     *
     * @param hostIP 上传日志环境
     * @param chunk_info 上传分块申请地址
     * @param queryResource 上传分块查询地址
     * @param chunkVoucher 上传分块的凭证地址
     */
    @Throws(Exception::class)
    fun setEnvironment(hostIP: String?, chunk_info: String?, queryResource: String?, chunkVoucher: String?){
        // Each non-null argument overrides one Constants.Net setting, and a null one leaves the
        // current value, so callers can change just some endpoints.
        hostIP?.let{
            Constants.Net.HOST = hostIP
        }
        chunk_info?.let{
            Constants.Net.setChunkInfo(chunk_info)
        }
        queryResource?.let {
            Constants.Net.setQueryResource(queryResource)
        }
        chunkVoucher?.let {
            Constants.Net.setChunkVoucher(chunkVoucher)
        }
    }


    /**
     * *不关注ab实验，日志会默认上传
     * @param hostIP 上传日志env
     * @param userMid 上传日志mid
     */
    @SuppressLint("CheckResult")
    @Throws(Exception::class)
    fun uploadLogFile(hostIP: String?, userMid:Int){
        // HOST is global, so this changes the host for every later upload, not only this call.
        hostIP?.let {
            Constants.Net.HOST = hostIP
        }
        uploadLogFile(userMid)
    }

    /**
     * 每天上传一次
     * @param hostIP 上传日志env
     * @param userMid 上传日志mid
     */
    @Throws(Exception::class)
    fun uploadLogFileDaily(hostIP: String?, userMid:Int){
        hostIP?.let {
            Constants.Net.HOST = hostIP
        }
        uploadLogFileDaily(userMid)
    }

    @SuppressLint("CheckResult")
    @Throws(Exception::class)
    fun uploadLogFile(userMid: Int) {
        // Launches on GlobalScope and returns at once; the caller sees neither the result nor
        // errors thrown inside the coroutine.
        GlobalScope.launch {
            XngLogger.e("LoggerUploadManager", "====================不关注ab实验，每次上传 method = uploadLogFile; hostIP:${Constants.Net.HOST}----------$userMid")
            val zipFile = XngLogger.PRE_UPLOAD_PATH + "/XNG_" + userMid + "_" + logData + "_log.zip"
            if (!XngLogger.compressedLog(zipFile)) {//日志压缩文件是否成功
                return@launch
            }
            if (!checkIsLog(zipFile)) {//是否是日志压缩文件
                return@launch
            }

            // When uploadMaterial returns null nothing is subscribed, so no upload happens and the
            // zip stays on disk.
            val uploadMaterial = LogUploadUtil.uploadMaterial(15, zipFile, true)
            uploadMaterial?.subscribe { aBoolean ->
                if (aBoolean) {
                    Log.e("===========", "日志文件上传成功！")
                    // The zip is deleted on both outcomes, so a failed upload is never retried
                    // with this file.
                    FileUtil.deleteFile(File(zipFile))
                } else {
                    Log.e("===========", "日志文件上传失败！")
                    FileUtil.deleteFile(File(zipFile))
                }
            }
        }
    }

    /**
     * * 每天上传一次,今日已上传则不再上传
     * @param userMid 上传日志mid
     */
    @SuppressLint("CheckResult")
    @Throws(Exception::class)
    fun uploadLogFileDaily(userMid:Int) {
        GlobalScope.launch {
            XngLogger.e("LoggerUploadManager", "====================\n每天上创日志一次method = uploadLogFileDaily; hostIP:${Constants.Net.HOST}----------当前用户mid = $userMid")
            val zipFile = XngLogger.PRE_UPLOAD_PATH + "/XNG_" + userMid + "_" + logData + "_log.zip"
            Log.i(XngLogger.TAG, "============> 日志调用了日志上传服务，检查ab实验是否允许上传：${XngLogger.isLoggerUploadOpen()}")
            Log.i(XngLogger.TAG, "============> 日志调用了日志上传服务，检查日志是否今日已经上传,策略为每日上传一次，今日已上传：${checkLogUploadToday()}")

            // ab实验未开启上传
            if (!XngLogger.isLoggerUploadOpen()) {
                return@launch
            }
            // 今日已上传
            if (checkLogUploadToday()){
                return@launch
            }
            if (!XngLogger.compressedLog(zipFile)) {//日志压缩文件是否成功
                return@launch
            }
            if (!checkIsLog(zipFile)) {//是否是日志压缩文件
                return@launch
            }

            val uploadMaterial = LogUploadUtil.uploadMaterial(15, zipFile, true)
            uploadMaterial?.subscribe { aBoolean ->
                if (aBoolean) {
                    Log.e("===========", "日志文件上传成功！")
                    // The day is recorded only on success, so after a failure the next call the
                    // same day tries again.
                    saveValue(ConstantValue.LOG_CONFIG.LOG_UPLOAD_PRFNAME, logUploadTime)
                    FileUtil.deleteFile(File(zipFile))
                } else {
                    Log.e("===========", "日志文件上传失败！")
                    FileUtil.deleteFile(File(zipFile))
                }
            }

        }
    }
}
