/*
 * Receives streamed reply lines and errors for a chat send. Each line is parsed on the main thread
 * into MsgStreamData. A parse failure, or any ret other than 1, ends streaming and shows the error
 * as a message. Good chunks are queued in pendingContents and start local streaming if it is idle.
 * The shared txtCountPending flag lets the remaining-count refresh run once per flag set.
 */
package cn.garbevel.bxtapp.aichat.presentation

import androidx.lifecycle.lifecycleScope
import cn.garbevel.bxtapp.aichat.data.AIChatRepository
import cn.garbevel.bxtapp.aichat.data.MessageData
import cn.garbevel.bxtapp.aichat.data.MsgStreamData
import cn.garbevel.bxtapp.AppNavigator
import com.blankj.utilcode.util.GsonUtils
import app.log.AppLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * sendStreamMag: 流式发送消息回调，处理流式数据和错误。
 */
class SendStreamCallback(
    private val fragment: AIChatFragment,
    private val txtCountPending: Ref.BooleanRef
) : AIChatRepository.StreamCallBack {

    override fun onStreamLine(result: String) {
        // Drops the line unless the host activity is alive, the fragment is attached and
        // isSending() is true.
        if (fragment.activity == null || fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed || fragment.isDetached || !fragment.isSending()) return
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                AppLogger.log("this==== onStreamLine == $result")
                // Malformed JSON becomes null here instead of throwing inside the coroutine.
                val data: MsgStreamData? = runCatching { GsonUtils.fromJson(result, MsgStreamData::class.java) }.getOrNull()
                if (data == null) {
                    fragment.stopStreaming()
                    return@launch
                }
                if (data.ret == null || data.ret != 1) {
                    fragment.stopStreaming()
                    val msgData = MessageData()
                    // Within this branch ret is either null or not 1. A null ret maps to 0 and any
                    // other value passes through, so ret 5 gives errorCode 5.
                    msgData.errorCode = if (data.ret == 1 || data.ret == null) 0 else data.ret ?: 0
                    msgData.errorMsg = data.msg ?: ""
                    fragment.showMessageData(msgData)
                    return@launch
                }

                // A stop chunk is stored before the empty-content check, so a final chunk with no
                // text is still recorded.
                if ("stop" == data.finish_reason) {
                    fragment.setStreamData(data)
                }
                if (data.content.isEmpty()) return@launch

                fragment.pendingContents.add(data.content)
                if (!fragment.isStreaming()) {
                    // The second argument is true only when streamContent is empty and streamData
                    // is null.
                    fragment.startLocalStream(data.content, !(fragment.streamContent.isNotEmpty() || fragment.streamData != null))
                }

                if (txtCountPending.element) {
                    txtCountPending.element = false
                    fragment.chatViewModel.updateTxtCount()
                    fragment.refreshRemainingCount()
                }
            }
    }

    override fun onStreamError(error: String) {
        if ("Unauthorized" == error) {
            AppNavigator.navigateToLogin(fragment.mMainNavigator)
        }
        fragment.stopStreaming()
    }
}
