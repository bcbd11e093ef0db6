/*
 * Two-button dialog fragment whose button texts, title, content text and content alignment come
 * from constructor arguments. Callers may register left and right click listeners. onViewCreated
 * fills in the non-empty texts and wires each button to run its listener, if any, and then
 * dismiss. onStart makes the window background transparent, centers the window and sets its width
 * to the display width minus 60 dp.
 */
package cn.garbevel.bxtapp.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import cn.garbevel.bxtapp.aichat.dpToPx
import cn.garbevel.bxtapp.main.R

import com.android.base.utils.BaseUtils

/**
 * Text arguments left empty keep the layout's default text. Both buttons always close the dialog.
 * The defaults give the no-argument constructor that the fragment manager uses to recreate it.
 */
class SettingCommonDialog(
    private val leftText: String = "",
    private val rightText: String = "",
    private val contentText: String = "", private val title: String = "",
    private val gravity: Int = Gravity.CENTER
) : DialogFragment() {
    /**
     * Both listener fields are read when a button is clicked, not when the view is built, so a
     * setter called after onViewCreated still takes effect; while a field is null, its button only
     * dismisses.
     */
    private var leftClickListener: View.OnClickListener? = null
    private var rightClickListener: View.OnClickListener? = null
    fun setLeftClickListener(listener: View.OnClickListener) {
        leftClickListener = listener
    }

    fun setRightClickListener(listener: View.OnClickListener) {
        rightClickListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_common_setting, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置固定大小
        val metrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        val params = window.attributes
        params.gravity = Gravity.CENTER
        // Example: if dpToPx(60) returns 180 on a 1080-pixel-wide display, the window becomes 900
        // pixels wide; the height keeps whatever value the window attributes already held.
        val paddingDp = dpToPx(60)
        params.width = BaseUtils.getDisplayMetrics().widthPixels - paddingDp
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (rightText.isNotEmpty()) {
            val rightAction = requireView().findViewById<TextView>(R.id.tvRightAction)
            rightAction.text = rightText
        }
        if (leftText.isNotEmpty()) {
            val leftAction = requireView().findViewById<TextView>(R.id.tvLeftAction)
            leftAction.text = leftText
        }
        if (title.isNotEmpty()) {
            val titleView = requireView().findViewById<TextView>(R.id.dialogTvTitle)
            titleView.text = title
        }
        if (contentText.isNotEmpty()){
            val contentTextView = requireView().findViewById<TextView>(R.id.dialogTvContent)
            contentTextView.text = contentText
        }
        // Gravity is applied even when contentText is empty, so the layout's own content text is
        // aligned too.
        val contentTextView = requireView().findViewById<TextView>(R.id.dialogTvContent)
        contentTextView.gravity = gravity

        // The caller's listener runs before dismiss, and the dialog closes whatever the listener
        // does, unless the listener throws.
        requireView().findViewById<TextView>(R.id.tvLeftAction).setOnClickListener {
            if (leftClickListener != null){
                leftClickListener!!.onClick(it)
            }
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvRightAction).setOnClickListener {
            if (rightClickListener != null){
                rightClickListener!!.onClick(it)
            }
            dismiss()
        }
        // With isCancelable false, back presses and outside touches do not close the dialog,
        // leaving the two buttons as the only way to close it.
        isCancelable = false
    }
}
