/*
 * Parcelable payment parameters that Gson maps from snake_case JSON keys; only outTradeNo and
 * productId are non-null, defaulting to empty.
 */
package cn.garbevel.bxtapp.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WxPayInfo(
    @SerializedName("prepay_id")
    var prepayId: String? = null,
    @SerializedName("nonce_str")
    var noncestr: String? = null,
    @SerializedName("out_trade_no")
    val outTradeNo: String = "",
    @SerializedName("app_Id")
    var appId: String? = null,
    @SerializedName("partner_id")
    var partnerId: String? = null,
    @SerializedName("package_val")
    var packageVal: String? = null,
    @SerializedName("product_id")
    val productId: String = "",
    val sandbox:Boolean=false,
    var timestamp: String? = null,
    var sign: String? = null
) : Parcelable
