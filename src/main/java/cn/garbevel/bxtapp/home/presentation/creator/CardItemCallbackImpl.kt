/*
 * Handles a successful card result. It opens the AI chat with the card's ty and sysMsg, reports
 * the click to the fragment's view model, posts item click 0 on the bus and sets the assistant
 * refresh flag. Failure and completion do nothing.
 */
package cn.garbevel.bxtapp.home.presentation.creator

import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.callback.CardItemCallback
import cn.garbevel.bxtapp.data.model.CardData
import com.app.base.AppContext

class CardItemCallbackImpl(private val fragment: SearchFragment):CardItemCallback {
    override fun onSuccess(item: Any) {
        // Throws ClassCastException if the callback delivers anything other than CardData.
        val data = item as CardData

        fragment.mainNavigator.openAiChat(data.ty, data.sysMsg)
        fragment.viewModel.sendCardClick(data.ty)
        AppBus.postItemClick(0)
        AppContext.storageManager.stableStorage().putBoolean("key_assistant_refresh", true)
    }

    override fun onFailure(item: Any) {

    }

    override fun onComplete() {
    }
}
