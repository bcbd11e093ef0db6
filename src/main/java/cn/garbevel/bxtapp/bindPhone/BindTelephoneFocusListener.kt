/*
 * Focus listener for BindTelephoneFragment fields whose integer kind picks the behaviour. Kinds 0
 * and 1 only report a tracking click when the phone or code field gains focus. Kinds 2 and 3 show
 * a field's clear icon only while that field is focused and non-empty, and hide it otherwise.
 */
package cn.garbevel.bxtapp.bindPhone

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import cn.garbevel.bxtapp.bindPhone.track.PageTracker
import com.android.base.utils.android.views.ViewUtils

class BindTelephoneFocusListener constructor(
    val kind: Int,
    val owner: Any,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, it: Boolean) {
        when (kind) {
            0 -> {
                if (it) {
                    PageTracker.reporter.trackClick("phoneNoBindingPage", "phone_no")
                }
            }
            1 -> {
                if (it) {
                    PageTracker.reporter.trackClick("phoneNoBindingPage", "verfication_code")
                }
            }
            2 -> {
                // Kinds 2 and 3 require owner to be a BindTelephoneFragment whose view exists,
                // since requireView throws otherwise.
                val fragment = owner as BindTelephoneFragment
                // The early return keeps the icon visible; every other path, losing focus or an
                // empty field, falls through to hide it.
                if (it) {
                    val phoneNumberET = fragment.requireView().findViewById<EditText>(R.id.phoneNumberET)
                    if (phoneNumberET.text.toString().isNotEmpty()) {
                        ViewUtils.show(fragment.requireView().findViewById<ImageView>(R.id.phoneNumberCleanIv))
                        return
                    }
                }
                ViewUtils.hide(fragment.requireView().findViewById<ImageView>(R.id.phoneNumberCleanIv))
            }
            3 -> {
                val fragment = owner as BindTelephoneFragment
                if (it) {
                    val verificationCodeEt = fragment.requireView().findViewById<EditText>(R.id.verificationCodeEt)
                    if (verificationCodeEt.text.toString().isNotEmpty()) {
                        ViewUtils.show(fragment.requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv))
                        return
                    }
                }
                ViewUtils.hide(fragment.requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv))
            }
            else -> throw NullPointerException()
        }
    }

}
