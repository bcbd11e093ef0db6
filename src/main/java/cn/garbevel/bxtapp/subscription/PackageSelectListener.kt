/*
 * Reacts to a package tap by making that package the activity's selected one, then reporting its
 * price through PayEventTracker.reportCharges.
 */
package cn.garbevel.bxtapp.subscription

import cn.garbevel.bxtapp.data.model.PackageInfo
import cn.garbevel.bxtapp.subscription.analytics.PayEventTracker

class PackageSelectListener(private val activity: SubscriptionActivity) :
    VipPackageBinder.OnPackageClickListener {
    override fun onPackageClick(index: Int, item: PackageInfo) {
        SubscriptionActivity.setPackageInfo(activity, item)
        PayEventTracker.reportCharges(item.price)
    }
}
