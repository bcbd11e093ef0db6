/*
 * Click listener that hands the activity to SubscriptionActivity.onBackPressedResult, ignoring the
 * clicked view.
 */
package cn.garbevel.bxtapp.subscription

import android.view.View

class BackClickListener(private val activity: SubscriptionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SubscriptionActivity.onBackPressedResult(activity)
    }
}
