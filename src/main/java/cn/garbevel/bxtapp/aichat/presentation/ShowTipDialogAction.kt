/*
 * Function object that sets a dialog's callback. When the callback fires, it reports a click event
 * with optional page and name fields, then navigates to the subscription screen, passing
 * fromPosition along.
 */
package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.AppNavigator
import cn.lanvabex.lib.collect.CollectManager

/**
 * 显示提示弹窗行为
 */
internal class ShowTipDialogAction(
    private val fragment: AIChatFragment,
    private val page: String,
    private val fromPosition: String,
) : (DismissCallbackDialog) -> Unit {
    override fun invoke(dialogTip: DismissCallbackDialog) {
        dialogTip.callback = {
            val map = HashMap<String, String>()
            if (page.isNotEmpty()) {
                map["page"] = page
            }
            map["type"] = "button"
            if (fromPosition.isNotEmpty()) {
                map["name"] = fromPosition
            }
            CollectManager.reportSimple("click", map)
            AppNavigator.navigateToSubscribe(fragment.mMainNavigator, false, fromPosition)
        }
    }
}
