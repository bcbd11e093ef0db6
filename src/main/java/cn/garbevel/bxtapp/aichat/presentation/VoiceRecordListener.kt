/*
 * Reacts to recording start and finish for an AIChatVoiceDialog: start switches the dialog to its
 * recording look, and finish hides the animation, stops recognition and shows the stopped state
 * only on cancel.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.view.View
import android.widget.ImageView
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.ViewUtils
import com.app.base.voice.RecordVoiceView
import com.app.base.voice.VoiceRecognizer

class VoiceRecordListener(private val dialog: AIChatVoiceDialog) : RecordVoiceView.RecordAudioListener {
    override fun onRecordStart() {
        val ivAnimVoice2 = dialog.findViewById<ImageView>(R.id.ivAnimVoice2)!!
        dialog.updateVoiceAnim(ivAnimVoice2!!)
        dialog.findViewById<View>(R.id.voiceBg)!!.setBackgroundResource(R.drawable.bg_start_voice_recording)
        dialog.findViewById<View>(R.id.viewBgMask)?.let { ViewUtils.show(it) }
    }

    override fun onRecordFinished(isCancel: Boolean) {
        val ivAnimVoice2 = dialog.findViewById<ImageView>(R.id.ivAnimVoice2)!!
        ViewUtils.hide(ivAnimVoice2!!)
        // Recognition is stopped on every finish, cancelled or not; a null singleton throws here.
        VoiceRecognizer.getInstance()!!.stopListening()
        if(isCancel){
            dialog.showStopRecording()
        }
    }
}
