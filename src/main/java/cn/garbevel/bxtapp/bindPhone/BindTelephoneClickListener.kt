/*
 * Click handler that only dismisses the BindTelephoneFragment dialog through the fragment's static
 * helper.
 */
package cn.garbevel.bxtapp.bindPhone

import android.view.View

internal class BindTelephoneClickListener(internal val fragment: BindTelephoneFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        BindTelephoneFragment.dismissDialog(fragment)
    }
}
