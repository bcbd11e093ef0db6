/*
 * Click handler that flips the fragment's isLoadingHistory flag and uses it as the switch between
 * voice and text input, updating the left icon, the input field and the voice views to match.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.ViewUtils
import com.app.base.voice.RecordVoiceView

/**
 * 语音按钮点击切换行为
 *  - 切换 isLoadingHistory
 *  - 更新左图标、输入框可用状态、按钮/语音可见性
 */
internal class VoiceToggleAction(
    private val fragment: AIChatFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // When the flag is true, the keyboard icon shows, the text field is disabled, and btnVoice
        // and ivVoice become visible. When it is false, text input is restored.
        fragment.isLoadingHistory = !fragment.isLoadingHistory
        fragment.requireView().findViewById<ImageView>(R.id.btnLeft)!!
            .setImageResource(if (fragment.isLoadingHistory) R.drawable.icon_voice_keyboard else R.drawable.icon_voice_voice)
        ViewUtils.setEnabled(fragment.requireView().findViewById<EditText>(R.id.etInputMsg)!!, !fragment.isLoadingHistory)
        ViewUtils.setVisible(fragment.requireView().findViewById<TextView>(R.id.btnVoice)!!, fragment.isLoadingHistory)
        ViewUtils.setVisible(fragment.requireView().findViewById<RecordVoiceView>(R.id.ivVoice)!!, fragment.isLoadingHistory)
    }
}
