/*
 * Bundles users, a VIP package and comments into one value; every property has a default, so
 * construction needs no arguments.
 */
package cn.garbevel.bxtapp.data.model

data class SubscriptionInfo(val users: List<DanMuData> = emptyList(),
                            val vip: VipPackage = VipPackage(),
                            val comments: List<Comment> = emptyList()) {
    override fun toString(): String {
        return "SubscriptionInfo(users=$users, vip=$vip, comments=$comments)"
    }
}
