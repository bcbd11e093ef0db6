/*
 * Observer that dismisses the given dialog whenever an emitted value, cast to Boolean, is true.
 */
package cn.garbevel.bxtapp.widget.dialog

import androidx.lifecycle.Observer

class BindPhoneDismissObserver<T>(private val dialog: BindPhoneNoticeDialog) :
    Observer<T> {
    override fun onChanged(value: T) {
        if (value as Boolean) {
            dialog.dismiss()
        }
    }
}
