/*
 * Shows a full-screen, non-cancelable upgrade prompt whose texts, force flag and upgrade action
 * are copied from an AppUpgradeDialogBuilder. The ignore button ends the process for a forced
 * upgrade and otherwise just closes the dialog.
 */
package cn.garbevel.bxtapp.upgrade

import android.widget.TextView
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.onClick
import com.app.base.widget.dialog.BaseDialog

class AppUpgradeDialog(builder: AppUpgradeDialogBuilder) :
    BaseDialog(builder.context, true, builder.style) {

    private var forceUpgrade = false

    init {
        setContentView(R.layout.dialog_upgrade)

        setWidthRatio(1f)
        setHeightRatio(1f)

        forceUpgrade = builder.forceUpgrade
        findViewById<TextView>(R.id.tvUpgradeLog)!!.text = builder.upgradeLog
        findViewById<TextView>(R.id.tvIgnore)!!.text = builder.ignoreText
        findViewById<TextView>(R.id.tvUpgrade)!!.text = builder.upgradeText

        findViewById<TextView>(R.id.tvUpgrade)!!
            .onClick {
                builder.doUpgrade()
            }
        findViewById<TextView>(R.id.tvIgnore)!!
            .onClick {
                if (forceUpgrade) {
                    // System.exit terminates the whole process, so a forced upgrade cannot be
                    // skipped.
                    System.exit(0)
                } else {
                    dismiss()
                }
            }
        // Back presses cannot close the dialog, so only the two buttons can.
        setCancelable(false)
    }

    /**
     * A forced prompt stays on screen, and only optional ones are closed.
     */
    fun dismissIfNotForced() {
        if (forceUpgrade) return
        dismiss()
    }
}
