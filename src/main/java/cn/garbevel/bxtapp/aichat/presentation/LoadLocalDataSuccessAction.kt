/*
 * Shows loaded local messages in the chat list.
 */
package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.aichat.data.Message

internal class LoadLocalDataSuccessAction(private val callback: LocalDataCallback, private val data: List<Message>) {
    fun execute() {
        // The adapter gets a mutable copy, so its list is separate from data. Restoring and
        // refreshing the send button then run against the new items.
        callback.fragment.chatAdapter.setItems(data.toMutableList())
        callback.fragment.restoreLocalMessages()
        refreshSendButton(callback.fragment)
    }
}
