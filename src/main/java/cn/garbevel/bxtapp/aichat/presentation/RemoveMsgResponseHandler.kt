/*
 * Applies a server reply to a chat message delete request. On success it removes the message, or
 * every selected message in multi-select mode, from the adapter and the local database. On failure
 * it keeps all items and shows a retry tip.
 */
package cn.garbevel.bxtapp.aichat.presentation

import androidx.lifecycle.lifecycleScope
import cn.garbevel.bxtapp.aichat.data.Message
import com.app.base.data.api.SimpleResponse
import com.app.base.widget.dialog.BaseTipsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RemoveMsgResponseHandler(
    private val fragment: AIChatFragment,
    private val isMultipleSelect: Boolean,
    private val itemMsg: Message
) : (SimpleResponse) -> Unit {
    override fun invoke(it: SimpleResponse) {
        fragment.dismissLoading()
        // Loading is dismissed first, whatever the outcome.
        if (it.succeed) {
            fragment.chatAdapter.run {
                if (isMultipleSelect) {
                    removeItems(fragment.chatViewModel.allSelectedMsg)
                    fragment.chatViewModel.delDBMessages(fragment.chatViewModel.allSelectedMsg)
                    // The selection is read by both removals above before this clears it. The
                    // clear and the exit check wait 200 ms in the fragment's lifecycle scope, so
                    // they are cancelled if that scope ends.
                    fragment.lifecycleScope.launch {
                        delay(200)
                        fragment.chatViewModel.allSelectedMsg.clear()
                        fragment.exitSelectModeIfEmpty()
                    }
                } else {
                    removeItem(itemMsg)
                    fragment.chatViewModel.delDBMessage(itemMsg)
                }
            }
        } else {
            BaseTipsManager.showCenterMessage("删除失败，请重试")
        }
    }
}
