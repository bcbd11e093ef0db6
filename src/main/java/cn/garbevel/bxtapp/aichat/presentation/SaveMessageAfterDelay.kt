/*
 * Waits 100 ms on the caller's coroutine, then hands the message to the view model to save in the
 * database.
 */
package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.aichat.data.Message
import kotlinx.coroutines.delay

/**
 * 延迟 100ms 后保存消息到 DB
 */
internal suspend fun AIChatFragment.saveMessageAfterDelay(contentMsg: Message) {
    delay(100L)
    chatViewModel.saveMessageToDB(contentMsg)
}
