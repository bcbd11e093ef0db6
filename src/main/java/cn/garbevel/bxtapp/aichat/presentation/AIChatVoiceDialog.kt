/*
 * Voice input dialog that writes speech recognition results into an editable result field and
 * hands that text back through the builder's callback. The constructor wires the cancel and OK
 * buttons to DialogClickListener with types 0 and 1, adds record, touch and layout listeners, and
 * starts the shared VoiceRecognizer with a callback that fills etResult. Each result passes
 * isClickTooFast and then isFirstResult before the field changes. updateLayout switches between
 * the record controls and the result view.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.garbevel.bxtapp.aichat.glideWith
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.ViewUtils
import com.app.base.voice.RecordVoiceView
import com.app.base.voice.VoiceRecognizer
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.BaseTipsManager
import com.bumptech.glide.load.engine.DiskCacheStrategy

class AIChatVoiceDialog(builder: TextCallbackDialog) : BaseDialog(builder.context, true, builder.style) {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Time of the last result that isClickTooFast accepted. Because it starts at 0, the first
     * result always passes.
     */
    private var lastClickTime = 0L
    internal var resultState = INITIAL_STATE
    /**
     * True from construction until the first non-empty accepted result, which replaces the field's
     * text instead of being appended to it.
     */
    private var isFirstResult = false

    // Results arriving within 500 ms of the last accepted one are ignored
    internal fun isClickTooFast(): Boolean {
        // The mark moves only when a result is accepted. For example, a result accepted at t=1000
        // sets it to 1000, one at 1400 (400 <= 500) is dropped without moving it, and one at 1600
        // (600) is accepted.
        val isClickTooFast = System.currentTimeMillis() - lastClickTime <= 500
        if (!isClickTooFast) {
            lastClickTime = System.currentTimeMillis()
        }
        return isClickTooFast
    }

    init {
        setContentView(R.layout.dialog_ai_chat_voice)
        setWidthRatio(1f)
        setHeightRatio(1f)
        findViewById<ImageView>(R.id.tvCancel)!!.setOnClickListener(DialogClickListener(0, this, builder))
        findViewById<ImageView>(R.id.tvOK)!!.setOnClickListener(DialogClickListener(1, this, builder))
        initVoiceRecognizer(findViewById<ImageView>(R.id.ivAnimVoice1)!!)
        findViewById<RecordVoiceView>(R.id.ivRecordVoice)!!.setRecordAudioListener(VoiceRecordListener(this))
        findViewById<EditText>(R.id.etResult)!!.setOnTouchListener(EditTextTouchListener(this))
        findViewById<View>(R.id.rootViewVoice)!!.addOnLayoutChangeListener(VoiceDialogLayoutListener(this))
        isFirstResult = true
    }

    /**
     * Internal pass-through used by EditTextTouchListener, which passes both flags, so the
     * isShowResult default does not apply.
     */
    internal fun updateViews(isShowBottom: Boolean, isShowResult: Boolean) {
        updateLayout(isShowBottom, isShowResult)
    }

    internal fun updateVoiceAnim(ivAnimVoice: ImageView) {
        initVoiceRecognizer(ivAnimVoice)
    }

    /**
     * The cancel, OK and record buttons and the voice background follow isShowBottom, and
     * viewResultBottom turns black when they are hidden. When isShowResult is true, the result
     * container is hidden first and shown again 300 ms later.
     */
    fun updateLayout(isShowBottom: Boolean, isShowResult: Boolean = true) {
        ViewUtils.visibleOrGone(findViewById<ImageView>(R.id.tvCancel)!!, isShowBottom)
        ViewUtils.visibleOrGone(findViewById<ImageView>(R.id.tvOK)!!, isShowBottom)
        ViewUtils.visibleOrGone(findViewById<RecordVoiceView>(R.id.ivRecordVoice)!!, isShowBottom)
        ViewUtils.visibleOrGone(findViewById<View>(R.id.voiceBg)!!, isShowBottom)
        findViewById<View>(R.id.viewResultBottom)!!.setBackgroundColor(
            if (isShowBottom) {
                Color.TRANSPARENT
            } else {
                Color.BLACK
            }
        )
        if (isShowResult) {
            ViewUtils.gone(findViewById<LinearLayout>(R.id.containerResult)!!)
            findViewById<LinearLayout>(R.id.containerResult)!!.postDelayed({
                // The delayed runnable uses a safe call, so if the lookup returns null 300 ms
                // later the step is skipped instead of throwing.
                findViewById<LinearLayout>(R.id.containerResult)?.let {
                    ViewUtils.visible(it)
                }
            }, 300)
        } else {
            ViewUtils.gone(findViewById<LinearLayout>(R.id.containerResult)!!)
        }
    }

    private fun initVoiceRecognizer(ivAnimVoice: ImageView) {
        // Creates the shared recognizer lazily. The second null check inside the lock keeps two
        // callers from each installing an instance.
        // Each call starts listening with a new callback bound to ivAnimVoice. updateVoiceAnim
        // rebinds it through this path.
        VoiceRecognizer.getInstance()!!.startListening(object : VoiceRecognizer.RecognizerCallback {
            override fun onResult(resultBuffer: StringBuffer) {
                // This check runs before the empty-buffer test, so an accepted empty result still
                // refreshes the timestamp and blocks the next 500 ms.
                if (isClickTooFast()) {
                    return
                }
                // The first accepted result swaps the default record container for the result
                // container, even when the buffer turns out to be empty.
                if (findViewById<LinearLayout>(R.id.containerResult)!!.visibility == View.GONE) {
                    ViewUtils.gone(findViewById<LinearLayout>(R.id.containerDefaultRecord)!!)
                    ViewUtils.visible(findViewById<LinearLayout>(R.id.containerResult)!!)
                }
                resultBuffer.let {
                    if (it.isEmpty()) {
                        return
                    }
                    // For example, a field holding "ab" and a buffer "cd" give "abcd" with the
                    // cursor at 4. For the first result, the buffer text is used alone.
                    var text = findViewById<EditText>(R.id.etResult)!!.text.toString() + it
                    if (isFirstResult) {
                        text = it.toString()
                        isFirstResult = false
                    }
                    findViewById<EditText>(R.id.etResult)!!.setText(text)
                    findViewById<EditText>(R.id.etResult)!!.setSelection(findViewById<EditText>(R.id.etResult)!!.length())
                }
            }

            override fun onBeginOfSpeech() {
                // The GIF is cached on disk as source data and loaded into whichever ImageView
                // this callback was created with.
                context.glideWith().asGif().load(R.drawable.anim_voice).diskCacheStrategy(DiskCacheStrategy.DATA).into(ivAnimVoice)
                ViewUtils.visible(ivAnimVoice)
            }

            override fun onError(errorCode: Int) {
                // Only codes 10114 and 10118 are handled. Any other code is ignored without a tip.
                when (errorCode) {
                    10114 -> BaseTipsManager.showCenterMessage("网络异常")
                    10118 -> {
                        // If RECORD_AUDIO is granted, a tip is shown and the result container
                        // replaces the default record container. If not, only a different tip is
                        // shown.
                        if (ContextCompat.checkSelfPermission(
                                this@AIChatVoiceDialog.context,
                                Manifest.permission.RECORD_AUDIO
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            BaseTipsManager.showCenterMessage("请长按按钮")
                            ViewUtils.gone(findViewById<LinearLayout>(R.id.containerDefaultRecord)!!)
                            if (!ViewUtils.isVisible(findViewById<LinearLayout>(R.id.containerResult)!!)) {
                                ViewUtils.visible(findViewById<LinearLayout>(R.id.containerResult)!!)
                            }
                        } else {
                            BaseTipsManager.showCenterMessage("请打开录音权限")
                        }
                    }
                }
            }
        })
    }

    /**
     * A missing viewBgMask is skipped, but voiceBg must exist or the non-null assertion throws.
     */
    fun showStopRecording() {
        findViewById<View>(R.id.viewBgMask)?.let {
            ViewUtils.gone(it)
        }
        findViewById<View>(R.id.voiceBg)!!.setBackgroundResource(R.drawable.bg_stop_voice_recording)
    }

}
