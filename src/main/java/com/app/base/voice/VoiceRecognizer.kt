/*
 * Wraps a speech recognizer in a lazily created singleton. initRecognizer must run first to create
 * and configure the engine; startListening then clears the stored segments and starts a session.
 * Each JSON result is parsed into words, stored under its "sn" field, and all stored segments are
 * joined and passed to the RecognizerCallback, so it always gets the full text so far. Error codes
 * go to the same callback.
 */
package com.app.base.voice

import android.content.Context
import android.os.Bundle
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import app.log.AppLogger as Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class VoiceRecognizer {
    private var recognizer: SpeechRecognizer? = null
    private val resultBuffer = StringBuffer()
    // keeps the segments in the order they arrived, keyed by their "sn"
    private val results: HashMap<String?, String> = LinkedHashMap()

    /** engine type. */
    private val engineType = "cloud"
    /** parse type. */
    private val resultType = "json"

    /** init recognizer listener. */
    private val initListener: InitListener = RecognizerInitListener

    /** recognize listener. */
    private var listener: RecognizerCallback? = null

    /**
     * Reads listener at call time, so events go to the callback from the latest startListening
     * call.
     */
    private val recognizerListener: RecognizerListener = object : RecognizerListener {
        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) { /* no implement */
        }

        override fun onVolumeChanged(volume: Int, data: ByteArray) { /* no implement */
        }

        override fun onBeginOfSpeech() {
            listener?.onBeginOfSpeech()
        }

        override fun onEndOfSpeech() { /* no implement */
        }

        // A null error is dropped without notifying the callback.
        override fun onError(error: SpeechError?) {
            if (error != null) {
                Logger.AppLogger.error("onError " + error.getPlainDescription(true))
                listener?.onError(error.getErrorCode())
            }
        }

        override fun onResult(result: RecognizerResult?, isLast: Boolean) {
            if (result != null) {
                Logger.AppLogger.debug(result.getResultString())
                // isLast is only logged; final and partial results take the same path.
                if (isLast) {
                    Logger.AppLogger.debug("onResult 结束")
                }
                if (resultType == "json") {
                    handleResult(result)
                }
            }
        }
    }

    /** language and accent. */
    private val language = "zh_cn"

    /** parses one result and reports the text recognized so far. */
    private fun handleResult(result: RecognizerResult) {
        // Joins the first candidate "w" of each "cw" array inside "ws": entries with w "a" and "b"
        // give "ab". If parsing fails partway, the words read before the failure are kept.
        val buffer = StringBuffer()
        try {
            val tokener = JSONTokener(result.getResultString())
            val words: JSONArray = JSONObject(tokener).getJSONArray("ws")
            for (i in 0 until words.length()) {
                buffer.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val text = buffer.toString()
        // optString yields an empty string when "sn" is absent; if the result is not JSON at all,
        // sn stays null, and all such results share one key and overwrite each other.
        var sn: String? = null
        try {
            sn = JSONObject(result.getResultString()).optString("sn")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A repeated sn replaces its text but keeps its original position in the LinkedHashMap.
        // For example, sn 1 "a" and sn 2 "b" join to "ab"; a later sn 1 "c" gives "cb".
        results[sn] = text
        val joined = StringBuffer()
        for (key in results.keys) {
            joined.append(results[key])
        }
        // Each call sends a fresh buffer holding the whole text, not just the new part.
        listener?.onResult(joined)
    }

    /** stop listening. */
    fun stopListening() {
        // stop listening
        if (null != recognizer && recognizer!!.isListening) {
            recognizer!!.stopListening()
        }
    }

    /** setting param
     *
     * @param context the context
     */
    fun initRecognizer(context: Context) {
        // If creation returns null, every later call on recognizer does nothing and no callback
        // ever fires.
        recognizer = SpeechRecognizer.createRecognizer(context, initListener)
        if (recognizer != null) {
            // clear required param
            recognizer?.setParameter("params", null)
            // engine type
            recognizer?.setParameter("engine_type", engineType)
            // parse result type
            recognizer?.setParameter("result_type", resultType)
            // setting language and accent
            if (language == "zh_cn") {
                Logger.AppLogger.debug("language = $language")
                // language
                recognizer?.setParameter("language", "zh_cn")
                // language accent
                recognizer?.setParameter("accent", "mandarin")
            } else {
                recognizer?.setParameter("language", language)
            }
            // Logs the language the engine actually holds after the settings above.
            Logger.AppLogger.error("last language:" + recognizer?.getParameter("language"))
            //time out of VAD when it's beginning
            recognizer?.setParameter("vad_bos", "3000")
            //time out of VAD when it's ending
            recognizer?.setParameter("vad_eos", "1000")
            recognizer?.setParameter("asr_ptt", "1")
            // set the voice's audio format
            recognizer?.setParameter("audio_format", "wav")
            // setting the audio's path if you need the audio
            recognizer?.setParameter("asr_audio_path", context.getExternalFilesDir("msc")!!.absolutePath + "/iat.wav")
        }
    }

    /***
     * start listening
     *
     * @param callback the callback
     */
    fun startListening(callback: RecognizerCallback) {
        listener = callback
        // A session already running is not restarted, but its later events now reach the new
        // callback.
        if (null != recognizer && recognizer!!.isListening) {
            return
        }
        // recording the result reset
        resultBuffer.setLength(0)
        // Clearing here keeps the previous session's segments from prefixing the new text.
        results.clear()
        // start listening
        recognizer?.startListening(recognizerListener)
    }

    companion object {
        @Volatile
        private var instance: VoiceRecognizer? = null

        @JvmStatic
        fun getInstance(): VoiceRecognizer? {
            // Double-checked locking: the outer check avoids locking once an instance exists, and
            // the inner check stops two threads from each creating one.
            if (null == instance) {
                synchronized(VoiceRecognizer::class.java) {
                    if (null == instance) {
                        instance = VoiceRecognizer()
                    }
                }
            }
            return instance
        }
    }

    private object RecognizerInitListener : InitListener {
        /**
         * The init code is only logged; a failed init is not reported to any callback.
         */
        override fun onInit(code: Int) {
            Logger.AppLogger.debug("InitListener init() code = $code")
        }
    }

    interface RecognizerCallback {
        fun onResult(result: StringBuffer)
        fun onBeginOfSpeech()
        fun onError(errorCode: Int)
    }
}
