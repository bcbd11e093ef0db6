/*
 * Parcelable user record for Gson mapping, with keys id, r_txt_count and r_img_count mapped onto
 * renamed fields; every field has a default.
 */
package com.app.base.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class User(
        var sk: String = "",
        val nick: String = "游客",
        val hurl: String = "",
        val platform: String = "",
        val ct: Long = 0,
        var mid: Int = 0,

        @SerializedName("id")
        val user_id: String = "",

        var phone: String = "",
        var vip: VipInfo? = null,
        var token: String? = null,
        @SerializedName("r_txt_count")
        var txtCount: Int = 0,
        @SerializedName("r_img_count")
        var imgCount: Int = 0) : Parcelable {

    companion object {
        /**
         * Single shared all-defaults instance whose var fields any holder can change.
         */
        val NOT_LOGIN: User = User()
    }
}
