/*
 * Click handler that forwards its binder and bound card item to
 * AssistantItemBinder.handleTalkClick.
 */
package cn.garbevel.bxtapp.home.presentation.assistant

import android.view.View
import cn.garbevel.bxtapp.data.model.CardData

internal class AssistantItemBinderTalkClick1(
    private val binder: AssistantItemBinder,
    private val item: CardData
) : (View) -> Unit {

    override fun invoke(view: View) {
        AssistantItemBinder.handleTalkClick(binder, item)
    }
}
