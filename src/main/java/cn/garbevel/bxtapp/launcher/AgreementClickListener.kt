/*
 * Handles acceptance of the user agreement, then continues the launch by loading config as a first
 * start.
 */
package cn.garbevel.bxtapp.launcher

import android.view.View
import cn.garbevel.bxtapp.widget.dialog.AppAgreementDialog
import com.app.base.AppContext

/**
 * 同意用户协议点击监听
 */
internal class AgreementClickListener(
    private val activity : LauncherActivity,
    private val dialog   : AppAgreementDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The flag is stored under is_read_agreement before the config load begins.
        AppContext.storageManager.stableStorage().putBoolean("is_read_agreement", true)
        dialog.dismiss()
        AppContext.agreementListener().onAgreementAccepted()
        activity.checkAndLoadConfig(firstStart = true)
    }
}
