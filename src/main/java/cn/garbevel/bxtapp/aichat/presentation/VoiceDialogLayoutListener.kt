package cn.garbevel.bxtapp.aichat.presentation

import android.view.View

class VoiceDialogLayoutListener(private val dialog: AIChatVoiceDialog) :  View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Returns early without touching the stored height, so the next layout still compares
        // against the old baseline.
        if (dialog.isClickTooFast()) return
        // A stored height of 0 means no baseline yet, so the first layout only records the view
        // height.
        if (dialog.resultState == 0) {
            dialog.resultState = v.height
            return
        }
        var resultState = dialog.resultState
        //看到的屏幕比布局矮了这么多
        var heightDifference = resultState - v.height
        // Example: baseline 1800, now 1200 gives 600 > 200, so the keyboard counts as shown. A
        // drop of 200 or less counts as hidden.
        val keyboardShow = heightDifference > 200 ///判断这个差值是否阈值200，如果是的话，则判断键盘弹出。
        keyboardListener(!keyboardShow)
        // The baseline is reset only while the keyboard is hidden, so a shown keyboard keeps the full height.
        if (!keyboardShow) dialog.resultState = v.height
    }

    /**
     * 监听方法
     */
    private fun keyboardListener(keyboardHide: Boolean) {
        dialog.updateLayout(keyboardHide)
    }
}
