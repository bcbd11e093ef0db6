/*
 * Runs the in-app upgrade flow. processUpdateInfo stores the UpgradeData and asks the interactor
 * to show an upgrade dialog. Confirming it calls doUpdate, which shows a downloading dialog and
 * starts UpgradeService with the URL and version as extras. Download results come back through the
 * two processOnDownloading methods, which close that dialog and then offer a retry or hand the APK
 * to the interactor. setUpgradeInteractor must be called before any of these, or
 * getUpgradeInteractor throws. doUpdate and the failure path also need processUpdateInfo to have
 * set upgradeInfo first.
 */
package cn.garbevel.bxtapp.upgrade

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.garbevel.bxtapp.data.model.UpgradeData
import com.android.sdk.upgrade.UpgradeInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * 版本更新检测工具类
 */
object AppUpgradeChecker {

    /**
     * Reading this before processUpdateInfo has stored an upgrade throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var upgradeInfo: UpgradeData
    private var upgradeInteractor: UpgradeInteractor? = null

    /**
     * A one-shot listener: on the first foreground event it unregisters itself and runs the action
     * with whatever activity is then on top, or skips it if there is none.
     */
    private class PendingActionListener(private val function: (Activity) -> Unit) : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            AppUtils.unregisterAppStatusChangedListener(this)
            ActivityUtils.getTopActivity()?.let { function(it) }
        }

        override fun onBackground(activity: Activity?) {}
    }

    /**
     * UI steps need an Activity, so when the app has none on top the step waits until the app
     * returns to the foreground.
     */
    private fun runOnTopActivity(function: (Activity) -> Unit) {
        val top = ActivityUtils.getTopActivity()
        if (top != null) {
            function(top)
        } else {
            AppUtils.registerAppStatusChangedListener(PendingActionListener(function))
        }
    }

    fun doUpdate() {
        // The downloading dialog is shown even when the check below stops the service from
        // starting.
        runOnTopActivity { getUpgradeInteractor().showDownloadingDialog(it, upgradeInfo.forceUpgrade) }
        Utils.getApp().run {
            val downloadUrl = upgradeInfo.downloadUrl
            val version = upgradeInfo.version
            // The service starts only when both the URL and the version pass
            // UpgradeService.isEmptyString.
            if (!UpgradeService.isEmptyString(downloadUrl) && !UpgradeService.isEmptyString(version)) {
                Intent(this, UpgradeService::class.java).apply {
                    putExtra("url_key", downloadUrl)
                    putExtra("version_key", version)
                    putExtra("digital_abstract_key", "")
                }.let { startService(it) }
            }
        }
    }

    fun setUpgradeInteractor(upgradeInteractor: UpgradeInteractor) {
        this.upgradeInteractor = upgradeInteractor
    }

    fun getUpgradeInteractor(): UpgradeInteractor =
        upgradeInteractor
            ?: throw NullPointerException("You have to set UpgradeInteractor first")

    fun processOnDownloadingFileFailed(e: UpgradeException) {
        getUpgradeInteractor().dismissDownloadingDialog()
        runOnTopActivity {
            // Force is read when the tips are shown, and the negative action dismisses the
            // downloading dialog only for optional upgrades.
            val force = upgradeInfo.forceUpgrade

            getUpgradeInteractor().showDownloadingFailedTips(
                it, force, e,
                negativeAction = { if (!force) getUpgradeInteractor().dismissDownloadingDialog() },
                onRetry = {
                    // 重试下载
                    doUpdate()
                })
        }
    }

    /**
     * 下载完成！！！！！！！！！！！！
     */
    fun processOnDownloadingFileSuccessful(desFile: File) {
        if (desFile == null) return
        getUpgradeInteractor().onApkDownloaded(desFile)
        getUpgradeInteractor().dismissDownloadingDialog()
        runOnTopActivity {
        }
    }

    fun processUpdateInfo(upgradeInfo: UpgradeData) {
        val isServiceRunning =
            ServiceUtils.isServiceRunning(UpgradeService::class.java.name)
        // No dialog opens while a download service is running, so a repeated update notice does
        // not prompt again mid-download.
        if (isServiceRunning) return

        if (upgradeInfo.isUpgrade) {
            AppUpgradeChecker.upgradeInfo = upgradeInfo
            runOnTopActivity {
                getUpgradeInteractor().showUpgradeDialog(it, upgradeInfo, {

                }, {
                    // Service state is checked again at click time because a download may have
                    // started while the dialog was open.
                    if (!ServiceUtils.isServiceRunning(UpgradeService::class.java.name)) {
                        //开始下载
                        doUpdate()
                    }
                })
            }
        }
    }

    private var isChecking = false

    /**
     * While the download service runs, reports downloading instead of starting another check.
     */
    fun checkUpgrade(force: Boolean, silent: Boolean): LiveData<CheckingState> =
        MutableLiveData<CheckingState>().also { liveData ->
            if (!force || !isChecking) {
                if (!ServiceUtils.isServiceRunning(UpgradeService::class.java.name)) {
                    getUpgradeInteractor()
                } else liveData.postValue(CheckingState(isDownloading = true))
            }
        }

    data class CheckingState(
        val isLoading: Boolean = false, val isDownloading: Boolean = false,
        val error: Throwable? = null, val upgradeInfo: UpgradeInfo? = null
    )
}
