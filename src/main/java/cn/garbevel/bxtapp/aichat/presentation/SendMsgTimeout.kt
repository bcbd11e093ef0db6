/*
 * Send timeout body: after 122 seconds, unless its coroutine was cancelled, it clears the sending
 * flag, shows a failure tip and notifies the fragment.
 */
package cn.garbevel.bxtapp.aichat.presentation

import com.app.base.widget.dialog.BaseTipsManager
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * sendMsg: 超时协程体，延迟结束后若仍在运行则关闭发送状态并提示发送失败。
 */
suspend fun sendMsgTimeout(fragment: AIChatFragment) {
    delay((120 + 2) * 1000L)
    if (!coroutineContext.isActive) return
    fragment.setSending(false)
    BaseTipsManager.showCenterMessage("发送失败")
    fragment.onSendFailed()
}
