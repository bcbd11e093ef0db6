/*
 * Handles the voice dialog's two buttons according to type. Type 0 stops the shared recognizer
 * before dismissing the dialog, and type 1 reads etResult and shows a tip when it is empty.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.view.View
import android.widget.EditText
import cn.garbevel.bxtapp.main.R
import com.app.base.voice.VoiceRecognizer
import com.app.base.widget.dialog.BaseTipsManager

class DialogClickListener(
    val type: Int,
    val target: AIChatVoiceDialog,
    val builder: TextCallbackDialog
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (type) {
            0 -> {
                VoiceRecognizer.getInstance()!!.stopListening()
                target.dismiss()
            }

            1 -> {
                if (target.findViewById<EditText>(R.id.etResult)!!.text.toString().isEmpty()) {
                    BaseTipsManager.showCenterMessage("信息不能为空")
                } else {
                    // Non-empty text goes to the builder's callback only if one is set. This
                    // branch does not dismiss the dialog.
                    builder.let {
                        it.callback?.invoke(target.findViewById<EditText>(R.id.etResult)!!.text.toString())
                    }
                }
            }

            else -> throw NullPointerException()
        }
    }
}
