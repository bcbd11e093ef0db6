package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.aichat.data.MessageData

/** Handles one loaded page of network history and keeps loading while more pages follow. */
internal class NetHistoryHandler(private val fragment: AIChatFragment) : (MessageData) -> Unit {
    override fun invoke(data: MessageData) {
        onHistoryLoaded(fragment, data)
        // The cursor must be stored before the next page is requested, since that request
        // continues from it.
        fragment.setLastMsgId(data.next_cursor)
        if (data.has_next) {
            loadNetHistory(fragment)
        } else {
            fragment.restoreLocalMessages()
            refreshSendButton(fragment)
            // Refresh local database data
            fragment.chatViewModel.saveMessagesToDB(fragment.getMessages())
            fragment.dismissLoading()
        }
    }
}
