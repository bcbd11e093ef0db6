/*
 * Scrolls the chat fragment to its bottom when the reported soft keyboard height exceeds 200;
 * heights up to 200 are ignored.
 */
package cn.garbevel.bxtapp.setting.customerservice

import com.blankj.utilcode.util.KeyboardUtils

class KeyboardVisibilityListener(private val fragment: CustomerServiceFragment) :
    KeyboardUtils.OnSoftInputChangedListener {

    override fun onSoftInputChanged(height: Int) {
        if (height > 200) {
            fragment.scrollToBottom()
        }
    }
}
