/*
 * Back-button handler for BindTelephoneFragment that records a click event for the binding page
 * before asking the fragment to navigate back.
 */
package cn.garbevel.bxtapp.bindPhone

import android.view.View
import cn.garbevel.bxtapp.bindPhone.track.PageTracker

internal class BindTelephoneBackClickListener(internal val fragment: BindTelephoneFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        PageTracker.reporter.trackClick("phoneNoBindingPage", "top_left_back")
        fragment.navigateBack()
    }
}
