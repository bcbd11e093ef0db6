/*
 * Reads the cached common_config and builds the subscription page from it. A present user fills
 * the top view. A present subscription adds the feature, package and comment sections to the
 * activity's adapter in that order, updates the stored hot-package time window, and selects the
 * first package. When no config is stored, nothing changes.
 */
package cn.garbevel.bxtapp.subscription

import cn.garbevel.bxtapp.data.model.CommentListData
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.data.model.FeatureListData
import cn.garbevel.bxtapp.data.model.PackageListData
import cn.garbevel.bxtapp.data.model.VipTopData
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.SubscriptionTopView
import com.google.gson.reflect.TypeToken
import com.app.base.AppContext

class SubscriptionDataLoader(private val activity: SubscriptionActivity) : Runnable {
    /**
     * Carries the generic type so Gson can read the stored value back as ConfigData.
     */
    class ConfigDataTypeToken : TypeToken<ConfigData>()

    override fun run() {
        val configData = AppContext.accessor.storageManager.stableStorage()
            .get<ConfigData?>(
                "common_config",
                ConfigDataTypeToken().getType()
            ) as ConfigData?
        configData?.let {
            if (null != it.user) {
                val topView: SubscriptionTopView =
                    activity.findViewById(R.id.subTopView)
                // Subscription may be null here, in which case the top view gets null users.
                val data = it.subscription?.users
                topView.bindData(
                    VipTopData(
                        it.user,
                        data
                    )
                )
            }
            if (it.subscription != null) {
                SubscriptionActivity.adapterOf(activity)
                    .addItem(FeatureListData(it.subscription.vip.items))
                SubscriptionActivity.adapterOf(activity)
                    .addItem(PackageListData(it.subscription.vip.packageInfo))
                SubscriptionActivity.adapterOf(activity)
                    .addItem(CommentListData(it.subscription.comments))
                it.subscription.vip.packageInfo.let { packageInfo ->

                    val hourLimit: Int =
                        AppContext.accessor.storageManager.stableStorage().getInt("hot_vip_limit_time", 0)
                    // A running hot package window is kept; an expired one is cleared and restarted
                    run hotCheck@{
                        // A limit of 0, which is also the default when none is stored, skips
                        // straight to scanning the packages.
                        if (hourLimit > 0) {
                            val startTime: Long =
                                AppContext.accessor.storageManager.stableStorage()
                                    .getLong(
                                        "hot_vip_start_time",
                                        0
                                    )
                            // Hours are turned into milliseconds: a limit of 2 started at time S
                            // stays open until S + 7,200,000 ms. Returning inside that window
                            // skips the scan, so the start time is not reset.
                            if (startTime + hourLimit * 3600 * 1000 > System.currentTimeMillis()) {
                                return@hotCheck
                            } else {
                                AppContext.accessor.storageManager.stableStorage()
                                    .remove("hot_vip_limit_time")
                                AppContext.accessor.storageManager.stableStorage()
                                    .remove("hot_vip_start_time")
                            }
                        }
                        // Each package with a hot entry overwrites both keys, so when there are
                        // several, the last one's hour_limit wins and the start time becomes now.
                        for (info in packageInfo) {
                            if (null != info.hot) {
                                AppContext.accessor.storageManager.stableStorage().putInt(
                                    "hot_vip_limit_time",
                                    info.hot!!.hour_limit
                                )
                                AppContext.accessor.storageManager.stableStorage().putLong(
                                    "hot_vip_start_time",
                                    System.currentTimeMillis()
                                )
                            }
                        }
                    }
                    // Needs at least one package; the first becomes the initial selection.
                    SubscriptionActivity.setPackageInfo(activity, it.subscription.vip.packageInfo[0])
                }
            }

        }
    }
}
