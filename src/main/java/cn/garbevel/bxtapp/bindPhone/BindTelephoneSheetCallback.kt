/*
 * Bottom sheet callback for the BindTelephoneFragment region picker.
 */
package cn.garbevel.bxtapp.bindPhone

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BindTelephoneSheetCallback internal constructor(internal val fragment: BindTelephoneFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // On STATE_HIDDEN the region dialog is dismissed and the behaviour is set back to
        // collapsed; safe calls skip either step when the fragment returns null.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            BindTelephoneFragment.getRegionDialog(fragment)?.dismiss()
            BindTelephoneFragment.getBottomSheetBehavior(fragment)?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
