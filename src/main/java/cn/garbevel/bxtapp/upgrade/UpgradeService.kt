/*
 * A started service that downloads the APK named by the url_key and version_key extras. It reports
 * success or failure to AppUpgradeChecker and stops itself after either. Binding is not supported,
 * since onBind returns null.
 */
package cn.garbevel.bxtapp.upgrade

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.io.File

/**
 * 下载新版本安装包的服务，结果交给 AppUpgradeChecker
 */
class UpgradeService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("url_key")
        val version = intent?.getStringExtra("version_key")
        // Both url and version are required; if either is null or empty, the service stops at
        // once.
        if (isEmptyString(url) || isEmptyString(version)) {
            stopSelf()
            return START_NOT_STICKY
        }
        // A missing digest extra becomes empty, which the interactor's verifyApk treats as no
        // check.
        ApkDownloadTask(url!!, version!!, intent!!.getStringExtra("digital_abstract_key") ?: "",
            object : ApkDownloadTask.ApkDownloadCallback {
                override fun onStart() {}

                override fun onProgress(totalSize: Long, currentSize: Long) {}

                override fun onSuccess(apkFile: File) {
                    AppUpgradeChecker.processOnDownloadingFileSuccessful(apkFile)
                    stopSelf()
                }

                override fun onError(e: UpgradeException) {
                    AppUpgradeChecker.processOnDownloadingFileFailed(e)
                    stopSelf()
                }
            }).start()
        // START_NOT_STICKY means that if the system kills the service, it is not restarted with a
        // null intent.
        return START_NOT_STICKY
    }

    companion object {
        @JvmStatic
        fun isEmptyString(s: String?): Boolean = s == null || s.isEmpty()
    }
}
