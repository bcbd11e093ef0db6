/*
 * Gson model holding an order's "trade_state" value plus optional VIP details.
 */
package com.app.base.data.models

import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("trade_state")
    val tradeState: String = "",
    var vip: VipInfo? = null
)
