/*
 * Drives the upgrade screens through dialogs. It offers the upgrade, shows a loading dialog while
 * downloading, and offers a retry after a failure. It then hands the downloaded APK to the system
 * installer through a FileProvider URI. Its only state is the current downloading dialog, so
 * showing a new one replaces the old one. A forced upgrade makes the downloading and failure
 * dialogs impossible to cancel.
 */
package cn.garbevel.bxtapp.upgrade

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import cn.garbevel.bxtapp.data.model.UpgradeData
import com.android.base.utils.BaseUtils
import com.app.base.widget.dialog.LoadingDialog
import com.blankj.utilcode.util.EncryptUtils
import java.io.File

/**
 * 应用的版本更新交互：更新弹窗、下载中弹窗、失败重试提示，下载完成后交给系统安装器
 */
class AppUpgradeInteractor : UpgradeInteractor {

    private var downloadingDialog: LoadingDialog? = null

    override fun showUpgradeDialog(activity: Activity, upgradeInfo: UpgradeData, onCancel: () -> Unit, onConfirm: () -> Unit) {
        val builder = AppUpgradeDialogBuilder(activity).apply {
            forceUpgrade = upgradeInfo.forceUpgrade
            upgradeLog = upgradeInfo.updateLog
        }
        val dialog = AppUpgradeDialog(builder)
        // This is set after the dialog is built because the handler needs that dialog: it calls
        // dismissIfNotForced first, then onConfirm.
        builder.doUpgrade = {
            dialog.dismissIfNotForced()
            onConfirm()
        }
        dialog.setOnCancelListener { onCancel() }
        dialog.show()
    }

    override fun showDownloadingDialog(activity: Activity, forceUpgrade: Boolean) {
        // Closes any earlier downloading dialog, so only one is ever tracked.
        dismissDownloadingDialog()
        downloadingDialog = LoadingDialog(activity).apply {
            setCancelable(!forceUpgrade)
            showTips("正在下载新版本...", true)
        }
    }

    override fun dismissDownloadingDialog() {
        downloadingDialog?.dismiss()
        downloadingDialog = null
    }

    override fun showDownloadingFailedTips(
        activity: Activity,
        forceUpgrade: Boolean,
        e: UpgradeException,
        negativeAction: () -> Unit,
        onRetry: () -> Unit
    ) {
        // 取消 runs negativeAction and 重试 runs onRetry. For a forced upgrade, back and outside taps
        // cannot dismiss the dialog.
        AlertDialog.Builder(activity)
            .setMessage("新版本下载失败")
            .setCancelable(!forceUpgrade)
            .setNegativeButton("取消") { _, _ -> negativeAction() }
            .setPositiveButton("重试") { _, _ -> onRetry() }
            .show()
    }

    override fun onApkDownloaded(apkFile: File) {
        val context = BaseUtils.getAppContext()
        // The authority is the package name plus .fileprovider. getUriForFile throws if no
        // provider with that authority covers the file.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apkFile)
        // NEW_TASK is needed because the start comes from the application context. The read grant
        // lets the installer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    /**
     * An empty digest skips the check. Otherwise the file's MD5 hex must equal the digest,
     * ignoring case.
     */
    override fun verifyApk(apkFile: File, digitalAbstract: String): Boolean =
        digitalAbstract.isEmpty() || digitalAbstract.equals(EncryptUtils.encryptMD5File2String(apkFile), ignoreCase = true)
}
