package cn.garbevel.bxtapp.widget.dialog

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.app.base.widget.dialog.BaseDialog

/**
 * 标题对话框 Builder
 */
class TitledDialogBuilder(context: Context) : BaseDialog(context) {
    /**
     * 标题
     */
    var title: String = ""

    /**
     * 内容
     */
    var message: String = ""

    /**
     * DismissClickListener reads this on each click, so later changes take effect.
     */
    var isDismissible = true

    var callback: (() -> Unit)? = null

    /**
     * lifecycle owner
     */
    var lifecycleOwner: LifecycleOwner? = null

    /** The page the dialog is shown from. */
    var fromPage: String = ""
}
