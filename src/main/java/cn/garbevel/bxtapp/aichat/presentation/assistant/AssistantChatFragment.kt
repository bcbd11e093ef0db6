package cn.garbevel.bxtapp.aichat.presentation.assistant

import android.os.Bundle
import android.view.View
import com.android.base.app.fragment.tools.StoredValueProperty
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssistantChatFragment : Hilt_AssistantChatFragment() {

    private val assistantConfigMsg by StoredValueProperty<List<AIChatMsgBean>?>("ai_chat_data_assistant_config_msg")

    override fun getPageName(): String {
        return "assistantChatPage"
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // Has to reach the view model before super.setupView runs the base setup. The stored list
        // is copied into a mutable list.
        assistantConfigMsg?.let {
            getChatViewModel().setAssistantConfigContent(it.toMutableList())
        }
        super.setupView(view, savedInstanceState)
    }

    override fun restoreLocalMessages() {
        // Defaults go into pendingItems before the base restore runs, using fromTy2 where
        // BxtFragment passes a fixed 1.
        getChatViewModel().addDefaultConfigMsg(pendingItems, fromTy2)
        super.restoreLocalMessages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
