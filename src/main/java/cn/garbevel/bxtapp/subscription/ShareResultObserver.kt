/*
 * Handles a payment result only while the activity is marked as paying. The flag is cleared first,
 * so a later emission does nothing. A successful result with a String value shows loading and
 * queries that order's status.
 */
package cn.garbevel.bxtapp.subscription

import androidx.lifecycle.Observer
import com.android.sdk.social.common.Resource

class ShareResultObserver<T>(val activity: SubscriptionActivity) :
    Observer<T> {
    override fun onChanged(t: T) {
        val shareResult = t as Resource<Any>
        if (SubscriptionActivity.isPaying(activity)) {
            SubscriptionActivity.setPaying(activity, false)
            if (shareResult.isSuccess) {
                activity.showLoadingWithMessage("", true, true)
                if (shareResult.value is String) {
                    SubscriptionActivity.queryOrderStatus(
                        activity,
                        shareResult.value as String
                    )
                }
            }
        }
    }
}
