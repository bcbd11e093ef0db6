/*
 * Waits 200 ms, then scrolls the chat list to the bottom.
 */
package cn.garbevel.bxtapp.aichat.presentation

import kotlinx.coroutines.delay

/**
 * sendMsg: 延迟 200 毫秒后滚动到底部。
 */
suspend fun sendMsgDelay(fragment: AIChatFragment) {
    delay(200)
    fragment.scrollToBottomNow()
}
