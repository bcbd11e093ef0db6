/*
 * Watches the verification code field of BindTelephoneFragment. It shows the clear icon and
 * refreshes the confirm button while a code is entered, and restores the unconfirmed button look
 * when the field empties.
 */
package cn.garbevel.bxtapp.bindPhone

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils

class VerifyCodeTextWatcher internal constructor(internal val fragment: BindTelephoneFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.isNotEmpty()) {
            ViewUtils.show(fragment.requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv))
            val phoneNumber = fragment.requireView().findViewById<EditText>(R.id.phoneNumberET).text.toString()
            // The refresh is skipped while the phone number is empty, so typing a code alone never
            // changes the confirm button.
            if (!TextUtils.isEmpty(phoneNumber)) {
                BindTelephoneFragment.refreshConfirmButton(fragment)
            }
        } else {
            ViewUtils.hide(fragment.requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv))
            // An empty code sets the unconfirmed background directly instead of going through
            // refreshConfirmButton.
            fragment.requireView().findViewById<TextView>(R.id.bindPhoneConfirmTv).background = fragment.resources.getDrawable(R.drawable.bind_phone_bg_bind_account_un_confirm_btn)
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
