package com.app.base.voice

import android.content.Context
import android.os.Bundle
import com.app.base.AppContext
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import app.log.AppLogger as Logger

class SpeechSynthesizerManager {
    private var synthesizer: SpeechSynthesizer? = null

    private var listener: TtsListener? = null
    /** init listener. */
    private val initListener: InitListener = TtsInitListener

    private val synthesizerListener: SynthesizerListener = object : SynthesizerListener {
        override fun onSpeakBegin() {
            listener?.onSpeakBegin()
        }

        override fun onSpeakPaused() { /* no implement */
        }

        override fun onSpeakResumed() { /* no implement */
        }

        override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) { /* no implement */
        }

        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) { /* no implement */
        }

        override fun onCompleted(error: SpeechError?) {
            listener?.onCompleted()
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) { /* no implement */
        }
    }

    private object TtsInitListener : InitListener {
        override fun onInit(code: Int) {
            Logger.AppLogger.debug("InitListener init() code = $code")
        }
    }

    interface TtsListener {
        fun onCompleted()
        fun onError(errorCode: Int)
        fun onSpeakBegin()
    }

    /**
     * TTS initializing
     *
     * @param context Context
     */
    fun init(context: Context) {
        // create the speech synthesizer.
        synthesizer = SpeechSynthesizer.createSynthesizer(context, TtsInitListener)

        // If creation returns null, no parameters are set, and speak, pause, resume and stop
        // become no-ops.
        if (synthesizer != null) {
            // Setting synthetic parameters
            // Clear parameters
            synthesizer?.setParameter("params", null)
            // Set the synthesis
            if ("cloud" == "cloud") {
                // Setting the cloud
                synthesizer?.setParameter("engine_type", "cloud")
                synthesizer?.setParameter("tts_data_notify", "1")
                // The voice name setting
                val voiceRole = AppContext.storageManager.stableStorage()
                        .getString("voice_role", "xiaoyu")
                synthesizer?.setParameter("voice_name", voiceRole)
                // The speed setting
                synthesizer?.setParameter("speed", "50")
                // The pitch setting
                synthesizer?.setParameter("pitch", "50")
                // Set volume
                synthesizer?.setParameter("volume", "50")
            } else {
                // Set the local
                synthesizer?.setParameter("engine_type", "local")
                // Setting voice name
                synthesizer?.setParameter("voice_name", "")
            }
            // Set the audio stream type
            synthesizer?.setParameter("stream_type", "3")

            // Do not request audio focus
            synthesizer?.setParameter("request_audio_focus", "false")

            // set synthesis audio format
            synthesizer?.setParameter("audio_format", "pcm")
            // getExternalFilesDir can return null when shared storage is unavailable, and the !!
            // then throws inside init.
            synthesizer?.setParameter("tts_audio_path", context.getExternalFilesDir("msc")!!.absolutePath + "/tts.pcm")
        }
    }

    /**
     * Whether the voice broadcast is in the broadcast process.
     *
     * @return true - the broadcast is in the process / false - the broadcast is not in the process / null - not initialized
     */
    val isSpeaking: Boolean?
        get() = if (synthesizer != null) {
            synthesizer!!.isSpeaking
        } else {
            null
        }

    /**
     * suspend
     */
    fun pause() {
        synthesizer?.pauseSpeaking()
    }

    /**
     * resume
     */
    fun resume() {
        synthesizer?.resumeSpeaking()
    }

    /**
     * speak start
     *
     * @param tips the text to speak
     */
    fun speak(tips: String, ttsListener: TtsListener) {
        listener = ttsListener
        // The listener is stored before this check, so with no synthesizer the caller gets no
        // callback at all, not even onError.
        if (null == synthesizer) {
            return
        }
        // The voice is re-read from storage on every call, so a changed "voice_role" applies to
        // the next utterance without calling init again. "xiaoyu" is used when none is stored.
        val voiceRole = AppContext.storageManager.stableStorage()
                .getString("voice_role", "xiaoyu")
        synthesizer?.setParameter("voice_name", voiceRole)
        val code = synthesizer!!.startSpeaking(tips, synthesizerListener)
        // A nonzero code means speaking did not start and is reported through onError. Failures
        // during playback arrive only via the synthesizer's onCompleted, which calls
        // TtsListener.onCompleted whether or not an error is set.
        if (code != 0) {
            listener?.onError(code)
        }
    }

    /**
     * stop
     */
    fun stop() {
        synthesizer?.stopSpeaking()
    }

    companion object {
        @Volatile
        private var instance: SpeechSynthesizerManager? = null

        @JvmStatic
        fun getInstance(): SpeechSynthesizerManager? {
            // Double-checked locking: @Volatile ensures other threads see the fully constructed
            // instance without taking the lock.
            if (null == instance) {
                synchronized(SpeechSynthesizerManager::class.java) {
                    if (null == instance) {
                        instance = SpeechSynthesizerManager()
                    }
                }
            }
            return instance
        }
    }
}
