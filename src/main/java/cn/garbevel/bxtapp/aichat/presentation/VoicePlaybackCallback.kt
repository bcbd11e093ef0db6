package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.aichat.data.Message
import cn.garbevel.bxtapp.aichat.f.ChatTracker
import com.app.base.voice.SpeechSynthesizerManager
import com.app.base.widget.dialog.BaseTipsManager

class VoicePlaybackCallback(private val fragment: AIChatFragment, isVolume: Boolean, private val message: Message) : SpeechSynthesizerManager.TtsListener {
    /**
     * Marks this message as the playing one and refreshes its row. onCompleted clears both flags
     * again.
     */
    override fun onSpeakBegin() {
        AIChatFragment.setPlayingMessage(fragment, message)
        message.playVoiceIng = true
        message.pauseVoice = false
        fragment.chatAdapter.notifyMessageChanged(message)
    }

    override fun onCompleted() {
        message.playVoiceIng = false
        message.pauseVoice = false
        fragment.chatAdapter.notifyMessageChanged(message)
    }

    /**
     * Only shows a tip and tracks failed_playback with the fragment's fromType. The message flags
     * are left unchanged.
     */
    override fun onError(errorCode: Int) {
        BaseTipsManager.showCenterMessage("转换语音失败")
        ChatTracker.trackEvent(
            fragment.fromType,
            "failed_playback"
        )
    }
}
