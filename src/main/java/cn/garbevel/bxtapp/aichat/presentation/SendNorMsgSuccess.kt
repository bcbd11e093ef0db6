package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.aichat.data.MessageData
import app.log.AppLogger

/**
 * sendNorMsg: 普通消息发送成功回调，刷新剩余次数、停止流式状态并显示消息。
 */
class SendNorMsgSuccess(
    private val fragment: AIChatFragment
) : (MessageData) -> Unit {

    override fun invoke(data: MessageData) {
        AppLogger.log("this==sendMsg Suc==$data")
        // The count is updated first so that the refresh reads the new value; a failed send used
        // none.
        if (data.errorCode == 0) {
            fragment.chatViewModel.updateTxtCount()
            fragment.refreshRemainingCount()
        }
        // Streaming is stopped before the message is shown.
        fragment.stopStreaming()
        fragment.showMessageData(data)
    }
}
