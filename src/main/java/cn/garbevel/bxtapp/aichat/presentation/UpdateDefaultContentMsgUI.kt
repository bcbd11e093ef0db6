/*
 * After a 500 ms pause, types the default message for itemTy into the last chat item one character
 * every 100 ms. It then replaces that item with the full message, scrolls and clears cardMode.
 */
package cn.garbevel.bxtapp.aichat.presentation

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 逐字更新默认内容消息
 * 延迟 500ms 后，按 100ms 逐字输出默认消息内容。
 */
internal suspend fun AIChatFragment.updateDefaultContentMsgUI(itemTy: Int) {
    delay(500L)
    // Does nothing if the fragment is detached or its activity is finishing or destroyed.
    if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
        var tempContentSize = 0
        var configAllText = ""
        val configMsg = chatViewModel.getDefaultContentMessage(itemTy)
        lifecycleScope.launch(Dispatchers.Main) {
            for (char in configMsg.content.toCharArray()) {
                tempContentSize++
                configAllText += char
                chatAdapter.updateLastMessageContent(configAllText + thinkingText)
                delay(100L)
                // True only after the last character, so the finished message replaces the typing
                // preview exactly once.
                if (tempContentSize == configMsg.content.length) {
                    chatAdapter.setItem(chatAdapter.getSize() - 1, configMsg)
                    scrollIfNeeded()
                    cardMode = false
                }
            }
        }
    }
}
