package cn.garbevel.bxtapp.aichat.presentation.assistant

import android.os.Bundle
import android.view.View
import com.android.base.app.fragment.tools.StoredValueProperty
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssistantChatFragment : Hilt_AssistantChatFragment() {

    private val assistantConfigMsg by StoredValueProperty<List<String>?>("ai_chat_data_assistant_config_msg")

    override val pageName: String
        get() = "assistantChatPage"

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Has to reach the view model before super.initView runs the base setup. The stored list
        // is copied into a mutable list.
        assistantConfigMsg?.let {
            chatViewModel.assistantConfigContent = it.toMutableList()
        }
        super.initView(view, savedInstanceState)
    }

    override fun restoreLocalMessages() {
        // Defaults go into pendingItems before the base restore runs, using fromTy where
        // BxtFragment passes a fixed 1.
        chatViewModel.addDefaultConfigMsg(pendingItems, fromTy)
        super.restoreLocalMessages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
