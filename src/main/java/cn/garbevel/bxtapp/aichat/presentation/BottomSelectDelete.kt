/*
 * Handles the bottom delete click. When the network check passes and at least one message is
 * selected, it prepares the fragment for deletion and asks the view model to delete those ids,
 * with RemoveMsgResponseHandler receiving the result.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.view.View
import cn.garbevel.bxtapp.aichat.f.ChatTracker
import cn.garbevel.bxtapp.aichat.data.Message
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseTipsManager

/**
 * setBottomSelect: 底部"删除"按钮点击，删除所有已选消息。
 */
class BottomSelectDelete(
    private val fragment: AIChatFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val removeMsg = Message()
        if (AppContext.context.checkNetwork(true)) {
            // Ids are taken from the view model before the emptiness check, and this list is what
            // the delete request sends.
            val selectedMsgIds: List<String> = fragment.chatViewModel.getAllSelectedMsgIds()
            val allSelectedMsg = fragment.chatViewModel.allSelectedMsg
            if (allSelectedMsg.isNullOrEmpty()) {
                BaseTipsManager.showCenterMessage("请先选择要删除的消息")
            } else {
                fragment.prepareDelete()
                fragment.chatViewModel.delMsg(
                    selectedMsgIds,
                    onResponse = RemoveMsgResponseHandler(fragment, true, removeMsg)
                )
            }
        }
        // Reported on every click, even when the network check fails or nothing is selected.
        ChatTracker.reportMoreDelete(fragment.fromTy)
    }
}
