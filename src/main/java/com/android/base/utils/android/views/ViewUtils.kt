/*
 * Static versions of the ViewEx helpers, plus text, keyboard and click-throttling helpers.
 * isFastClick keeps each view's last click time in one weak map shared by all callers, and
 * onDebouncedClick in ViewEx relies on it.
 */
package com.android.base.utils.android.views

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import java.util.WeakHashMap

/**
 * View helpers for callers that use them as static calls; the same operations as the
 * extensions in ViewEx.kt.
 */
object ViewUtils {

    /**
     * The window, in milliseconds, within which a repeated click on the same view counts as fast.
     */
    private const val FAST_CLICK_INTERVAL = 500L

    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun visible(view: View) = view.visible()

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.visibleOrGone(visible)

    @JvmStatic
    fun visibleOrGone(view: View, visible: Boolean) = view.visibleOrGone(visible)

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = view.visibleOrGone(visible)

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    fun onClick(view: View, action: (View) -> Unit) = view.setOnClickListener { action(it) }

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = view.setOnClickListener { action(it) }

    @JvmStatic
    fun setOnClickListener(view: View, action: (View) -> Unit) = view.setOnClickListener { action(it) }

    /**
     * True when the view was clicked less than 500 ms ago; the time of this click is kept on the view.
     */
    @JvmStatic
    fun isFastClick(view: View): Boolean {
        val now = System.currentTimeMillis()
        val last = lastClicks[view]
        // The time is stored even when a click is judged fast, so the window restarts on every
        // click. Clicks at 0, 400 and 800 ms give false, true, true, since each comes under 500 ms
        // after the one before.
        lastClicks[view] = now
        // The first click on a view has no stored time, so it is never fast.
        return last != null && now - last < FAST_CLICK_INTERVAL
    }

    @JvmStatic
    fun disableItemAnimations(recyclerView: RecyclerView) {
        // A null animator turns off the add, remove, move and change animations.
        recyclerView.itemAnimator = null
    }

    @JvmStatic
    fun focusAndShowKeyboard(editText: EditText) {
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun moveCursorToEnd(editText: EditText) {
        // Falls back to 0 when the text is null, putting the cursor at the start.
        editText.setSelection(editText.text?.length ?: 0)
    }

    @JvmStatic
    fun getTextString(textView: TextView): String = textView.text?.toString() ?: ""

    @JvmStatic
    fun getInputLayoutText(inputLayout: TextInputLayout): String = inputLayout.editText?.text?.toString() ?: ""

    /**
     * Weak keys let a destroyed view be collected together with its entry. Object initialization
     * runs before any method call, so declaring the map last is fine.
     */
    private val lastClicks = WeakHashMap<View, Long>()
}
