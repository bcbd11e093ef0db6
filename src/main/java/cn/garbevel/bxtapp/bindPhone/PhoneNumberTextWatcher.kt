/*
 * Watches the phone number field of BindTelephoneFragment and ties the visibility of the
 * verification-code button and the clear icon to whether the field has text.
 */
package cn.garbevel.bxtapp.bindPhone

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class PhoneNumberTextWatcher internal constructor(internal val fragment: BindTelephoneFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Views are looked up on each change, so the fragment view must exist whenever the text
        // changes.
        with(fragment.requireView()) {
            val getVerificationCodeTv: View = findViewById<TextView>(R.id.getVerificationCodeTv)
            val phoneNumberCleanIv: View = findViewById<ImageView>(R.id.phoneNumberCleanIv)
            // Only a non-empty number refreshes the confirm button; clearing the field hides both
            // views but leaves the button as it was last refreshed.
            if (charSequence.isNotEmpty()) {
                getVerificationCodeTv.visibility = View.VISIBLE
                phoneNumberCleanIv.visibility = View.VISIBLE
                BindTelephoneFragment.refreshConfirmButton(fragment)
            } else {
                getVerificationCodeTv.visibility = View.GONE
                phoneNumberCleanIv.visibility = View.GONE
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
