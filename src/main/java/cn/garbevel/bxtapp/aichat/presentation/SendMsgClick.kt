/*
 * Validates a send tap and hands the input text to the fragment. The guards run in order: an
 * in-flight send or card mode shows a busy tip, while an unready account or a failed network check
 * returns silently. A fast repeat tap is ignored. Only after all of these is the text read and
 * sent.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.utils.isAccountReady
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseTipsManager
import app.log.AppLogger

/**
 * setSendMsg: 发送按钮点击，校验并发送用户输入消息。
 */
class SendMsgClick(
    private val fragment: AIChatFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (fragment.isSending()) {
            BaseTipsManager.showCenterMessage("有消息正在发送中...")
            return
        }
        if (!isAccountReady(fragment.mMainNavigator)) return
        if (!AppContext.context.checkNetwork(true)) return
        if (fragment.cardMode) {
            BaseTipsManager.showCenterMessage("有消息正在发送中...")
            return
        }
        // The fast-click check is keyed on the voice button view, not on the tapped view.
        if (ViewUtils.isFastClick(fragment.requireView().findViewById<TextView>(R.id.btnVoice)!!)) return
        try {
            val msg = fragment.requireView().findViewById<EditText>(R.id.etInputMsg)!!.text.toString()
            if (msg.isEmpty()) {
                BaseTipsManager.showCenterMessage("信息不能为空")
                return
            }

            // The field is cleared before sendMessage is called, so a repeat tap finds it empty
            // and stops at the isEmpty check.
            fragment.requireView().findViewById<EditText>(R.id.etInputMsg)!!.setText("")
            fragment.sendMessage(msg)
        } catch (e: Exception) {
            AppLogger.log("error: $e")
        }
    }
}
