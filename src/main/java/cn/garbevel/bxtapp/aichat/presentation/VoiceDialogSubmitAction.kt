/*
 * Voice dialog submit callback: if the account is ready, it dismisses the fragment's dialog and
 * sends the content as a non-retry, non-text message.
 */
package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.utils.isAccountReady

/**
 * 语音弹窗提交回调
 */
internal class VoiceDialogSubmitAction(
    private val outer: ShowVoiceDialogAction,
) : (String) -> Unit {
    override fun invoke(content: String) {
        if (isAccountReady(outer.fragment.mMainNavigator)) {
            outer.fragment.dialog?.dismiss()
            outer.fragment.sendMessage(message = content, isRetry = false, isText = false)
        }
    }
}
