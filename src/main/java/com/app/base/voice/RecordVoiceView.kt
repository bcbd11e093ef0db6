/*
 * Turns a press on this image view into recording callbacks. Pressing selects the view and calls
 * onRecordStart. Lifting the finger deselects it and reports true, while a cancelled gesture
 * deselects it and reports false.
 */
package com.app.base.voice

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class RecordVoiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private var recordAudioListener: RecordAudioListener? = null

    fun setRecordAudioListener(listener: RecordAudioListener?) {
        recordAudioListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isSelected = true
                recordAudioListener?.onRecordStart()
            }
            MotionEvent.ACTION_UP -> {
                isSelected = false
                recordAudioListener?.onRecordFinished(true)
            }
            MotionEvent.ACTION_CANCEL -> {
                isSelected = false
                recordAudioListener?.onRecordFinished(false)
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming here so UP or CANCEL can be seen; the superclass result is ignored.
        return true
    }

    interface RecordAudioListener {
        fun onRecordStart()
        fun onRecordFinished(result: Boolean)
    }
}
