/*
 * Touching the result field hides the bottom controls and the result container. Returning false
 * leaves the event unconsumed, so the field still handles the touch itself.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.view.MotionEvent
import android.view.View
import cn.garbevel.bxtapp.main.R

internal class EditTextTouchListener(private val dialog: AIChatVoiceDialog) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.etResult) {
            dialog.updateViews(false, false)
        }
        return false
    }
}
