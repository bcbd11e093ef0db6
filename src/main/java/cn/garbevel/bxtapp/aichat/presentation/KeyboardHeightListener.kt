/*
 * Reacts to soft-input height changes in the chat fragment. Heights above 200 scroll the list to
 * the bottom, or hide containerBottom instead while history is loading. Heights of 200 or less,
 * such as 0, show containerBottom again and scroll to the bottom.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.widget.LinearLayout
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.KeyboardUtils

internal class KeyboardHeightListener(private val fragment: AIChatFragment) :
    KeyboardUtils.OnSoftInputChangedListener {
    override fun onSoftInputChanged(height: Int) {
        if (height > 200) {
            if (fragment.isLoadingHistory) {
                ViewUtils.gone(fragment.requireView().findViewById<LinearLayout>(R.id.containerBottom)!!)
            } else {
                fragment.scrollToBottomNow()
            }
        } else {
            ViewUtils.visible(fragment.requireView().findViewById<LinearLayout>(R.id.containerBottom)!!)
            fragment.scrollToBottomNow()
        }
    }
}
