package cn.garbevel.bxtapp.aichat.presentation

import android.app.Dialog
import android.widget.EditText
import android.widget.ImageView
import cn.garbevel.bxtapp.aichat.data.MessageData
import cn.garbevel.bxtapp.main.R
import com.app.base.AppContext

/**
 * Shows the chat history: a logged-in user's stored messages (or the server's when none are
 * stored), else only the local items.
 */
fun loadLocalHistory(fragment: AIChatFragment) {
    fragment.pendingItems.clear()
    if (AppContext.appDataSource.userLogined()) {
        fragment.chatViewModel.hasLocalData(fragment.fromTy, LoadDataCallback(fragment))
    } else {
        fragment.restoreLocalMessages()
    }
}

/** Loads the next page of the server history, from the cursor the fragment holds. */
fun loadNetHistory(fragment: AIChatFragment) {
    fragment.showLoading(false)
    fragment.chatViewModel.loadMsg(fragment.fromTy, fragment.getLastMsgId(), NetHistoryHandler(fragment))
}

/** Pages arrive newest first: each is reversed and put before the messages already held. */
fun onHistoryLoaded(fragment: AIChatFragment, data: MessageData) {
    val page = data.items.reversed()
    fragment.getMessages().addAll(0, page)
    fragment.chatAdapter.insertItems(0, page)
}

/** The send button is highlighted while there is text to send. */
fun refreshSendButton(fragment: AIChatFragment) {
    val view = fragment.view ?: return
    view.findViewById<ImageView>(R.id.ivSendMsg)!!.isSelected =
        view.findViewById<EditText>(R.id.etInputMsg)!!.text.isNotEmpty()
}

/** Opens the voice input dialog; its recognised text is sent as a message. */
class ShowVoiceDialogAction(val fragment: AIChatFragment) : () -> Dialog {
    override fun invoke(): Dialog {
        val builder = TextCallbackDialog(fragment.requireContext())
        builder.callback = VoiceDialogSubmitAction(this)
        val voiceDialog = AIChatVoiceDialog(builder)
        voiceDialog.setCanceledOnTouchOutside(false)
        voiceDialog.show()
        return voiceDialog
    }
}
