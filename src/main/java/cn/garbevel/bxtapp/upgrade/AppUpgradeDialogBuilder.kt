/*
 * Holds the options that AppUpgradeDialog copies once in its init, so changes made after the
 * dialog is built do not reach it.
 */
package cn.garbevel.bxtapp.upgrade

import android.content.Context
import com.app.base.widget.dialog.BaseDialog

class AppUpgradeDialogBuilder(context: Context) : BaseDialog(context) {

    /**
     * 强制升级
     */
    var forceUpgrade = false

    /**
     * 版本日志
     */
    var upgradeLog: String = ""

    /**
     * 忽略文本
     */
    var ignoreText: String = "忽略"

    /**
     * 升级文本
     */
    var upgradeText: String = "立即更新"

    /**
     * Defaults to a no-op, so the upgrade button does nothing unless this is set.
     */
    var doUpgrade: () -> Unit = {}

}
