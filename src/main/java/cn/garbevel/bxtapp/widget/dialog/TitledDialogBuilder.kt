package cn.garbevel.bxtapp.widget.dialog

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.app.base.widget.dialog.BaseDialogBuilder

/**
 * 标题对话框 Builder
 */
class TitledDialogBuilder(context: Context) : BaseDialogBuilder(context) {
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
}
