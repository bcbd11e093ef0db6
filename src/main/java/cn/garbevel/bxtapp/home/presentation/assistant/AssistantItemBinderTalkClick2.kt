/*
 * Click handler that, like the first talk click, passes its binder and card item to
 * AssistantItemBinder.handleTalkClick.
 */
package cn.garbevel.bxtapp.home.presentation.assistant

import android.view.View
import cn.garbevel.bxtapp.data.model.CardData

internal class AssistantItemBinderTalkClick2(
    private val binder: AssistantItemBinder,
    private val item: CardData
) : (View) -> Unit {

    override fun invoke(view: View) {
        AssistantItemBinder.handleTalkClick(binder, item)
    }
}
