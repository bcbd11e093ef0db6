/*
 * Copies text-to-speech progress for one message onto its playback flags and refreshes that
 * message's row in chatAdapter after each change. The start callback records the message as the
 * fragment's playingMessage and marks it as playing. The completion and error callbacks both clear
 * the playing and paused flags.
 */
package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.aichat.data.Message
import cn.garbevel.bxtapp.aichat.f.ChatTracker
import com.app.base.voice.SpeechSynthesizerManager
import com.app.base.widget.dialog.BaseTipsManager

class VoicePlaybackCallback(private val fragment: AIChatFragment, isVolume: Boolean, private val message: Message) : SpeechSynthesizerManager.TtsListener {
    override fun onSpeakBegin() {
        // Only onSpeakBegin assigns playingMessage; the completion and error callbacks leave it
        // unchanged.
        fragment.playingMessage = message
        message.isPlayVoiceIng = true
        message.isPauseVoice = false
        fragment.chatAdapter.updateItem(message)
    }

    override fun onCompleted() {
        message.isPlayVoiceIng = false
        message.isPauseVoice = false
        fragment.chatAdapter.updateItem(message)
    }

    /**
     * Shows a tip and tracks failed_playback with the fragment's fromType. The message flags
     * are cleared and its row is refreshed.
     */
    override fun onError(errorCode: Int) {
        message.isPlayVoiceIng = false
        message.isPauseVoice = false
        fragment.chatAdapter.updateItem(message)
        BaseTipsManager.showCenterMessage("转换语音失败")
        ChatTracker.reportNamedClick(
            fragment.fromTy,
            "failed_playback"
        )
    }
}
