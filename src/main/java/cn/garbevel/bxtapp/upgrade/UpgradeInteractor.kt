/*
 * Declares the screen hooks the upgrade flow calls: the upgrade prompt, the downloading progress
 * dialog, failure with retry, install, and the check of the downloaded file.
 */
package cn.garbevel.bxtapp.upgrade

import android.app.Activity
import cn.garbevel.bxtapp.data.model.UpgradeData
import java.io.File

/**
 * 版本更新的界面交互：提示、下载进度、失败重试、安装
 */
interface UpgradeInteractor {

    fun showUpgradeDialog(activity: Activity, upgradeInfo: UpgradeData, onCancel: () -> Unit, onConfirm: () -> Unit)

    fun showDownloadingDialog(activity: Activity, forceUpgrade: Boolean)

    fun dismissDownloadingDialog()

    fun showDownloadingFailedTips(
        activity: Activity,
        forceUpgrade: Boolean,
        e: UpgradeException,
        negativeAction: () -> Unit,
        onRetry: () -> Unit
    )

    fun onApkDownloaded(apkFile: File)

    /**
     * Returns whether the downloaded file passes the check against the given digest.
     */
    fun verifyApk(apkFile: File, digitalAbstract: String): Boolean
}
