/*
 * Handles the bottom cancel click: empties the selected-message set, leaves multi-select mode,
 * then scrolls the chat list to its end.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.view.View

/**
 * setBottomSelect: 底部"取消"按钮点击，清空已选消息并退出多选模式。
 */
class BottomSelectCancel(
    private val fragment: AIChatFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.chatViewModel.allSelectedMsg.clear()
        fragment.applySelectMode(false)
        fragment.scrollToBottomNow()
    }
}
