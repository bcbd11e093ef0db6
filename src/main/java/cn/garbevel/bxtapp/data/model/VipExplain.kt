/*
 * Parcelable title and description pair; the Chinese defaults fill any omitted argument.
 */
package cn.garbevel.bxtapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VipExplain(
    val title:String = "会员VIP",
    val desc:String = "订阅会员无限畅聊，每天低至0.01元"
):Parcelable
