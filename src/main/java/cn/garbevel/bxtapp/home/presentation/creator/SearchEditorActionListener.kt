/*
 * Runs the fragment's search when the keyboard's search action fires. It always returns false, so
 * the action is never marked as consumed and the editor's default handling still runs.
 */
package cn.garbevel.bxtapp.home.presentation.creator

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * 监听键盘操作
 */
class SearchEditorActionListener(
    private val fragment: SearchFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.search()
        }
        return false
    }
}
