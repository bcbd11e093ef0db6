/*
 * On a long press, calls onComplete on the binder's callback if one is set, and returns true so
 * the press counts as handled.
 */
package cn.garbevel.bxtapp.home.presentation.assistant

import android.view.View
import cn.garbevel.bxtapp.data.model.CardData

internal class AssistantLongClickListener(private val binder: AssistantItemBinder, data: CardData):
        View.OnLongClickListener{
    override fun onLongClick(v: View): Boolean {
        AssistantItemBinder.getCallback(binder)?.onComplete()
        return true
    }
}
