package cn.garbevel.bxtapp.home.presentation.assistant

import android.view.View
import cn.garbevel.bxtapp.callback.CardItemCallback
import cn.garbevel.bxtapp.data.model.CardData

/**
 * Failure-click handler. It hands the bound item to the binder's CardItemCallback and does nothing when
 * no callback is set.
 */
internal class AssistantItemBinderFailureClick(
    private val binder: AssistantItemBinder,
    private val item: CardData
) : (View) -> Unit {

    override fun invoke(view: View) {
        val callback: CardItemCallback? = AssistantItemBinder.getCallback(binder)
        callback?.onFailure(item)
    }
}
