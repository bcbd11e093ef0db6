/*
 * Connects the fragment's record button to recognition. Starting requires the network check to
 * pass and no message to be sending, which shows a tip instead, before it delegates to
 * checkRecordPermission. Finishing always stops the shared recognizer, and it closes the voice
 * dialog only when dismiss is true.
 */
package cn.garbevel.bxtapp.aichat.presentation

import com.app.base.AppContext
import com.app.base.voice.RecordVoiceView
import com.app.base.voice.VoiceRecognizer
import com.app.base.widget.dialog.BaseTipsManager

class RecordVoiceListener(private val fragment: AIChatFragment) : RecordVoiceView.RecordAudioListener {
    override fun onRecordStart() {
        if (!AppContext.context.checkNetwork(true)) return
        if (fragment.isSending()) {
            BaseTipsManager.showCenterMessage("有消息正在发送中...")
            return
        }
        fragment.checkRecordPermission()
    }

    override fun onRecordFinished(dismiss: Boolean) {
        VoiceRecognizer.getInstance()!!.stopListening()
        if (dismiss) {
            fragment.dismissVoiceDialog()
        }
    }
}
