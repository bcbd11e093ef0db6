/*
 * Dismisses the given CreatorNoticeDialog whenever the view this listener is attached to is
 * clicked.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.view.View

/**
 * OnClickListener: 弹窗点击关闭
 */
internal class NoticeDismissClickListener(private val dialog: CreatorNoticeDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
