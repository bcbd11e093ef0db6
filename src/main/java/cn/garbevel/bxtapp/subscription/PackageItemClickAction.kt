/*
 * Click action for one package row: invoking it ignores the clicked view and forwards the captured
 * position and PackageInfo to the listener obtained from
 * VipPackageBinder.ItemAdapter.getOnItemClickListener.
 */
package cn.garbevel.bxtapp.subscription

import android.view.View
import cn.garbevel.bxtapp.data.model.PackageInfo
import kotlin.jvm.internal.Ref

internal class PackageItemClickAction(
    private val adapter: VipPackageBinder.ItemAdapter, private val item: PackageInfo,
    private val bgResource: Ref.IntRef, private val oneDayColor: Ref.IntRef,
    private val typeColor: Ref.IntRef, private val priceColor: Ref.IntRef,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        VipPackageBinder.ItemAdapter.getOnItemClickListener(adapter)
            .onPackageClick(position, item)
    }
}
