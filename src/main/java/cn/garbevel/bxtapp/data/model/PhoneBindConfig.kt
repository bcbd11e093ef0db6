package cn.garbevel.bxtapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 手机号实名认证
 */
@Parcelize
data class PhoneBindConfig(
    var bindType: Int = 0,
    // 周期，毫秒为单位：86,400,000ms 1天
    val cyclePeriod: Long = 86400000L,
    // 标题
    val title: String = "根据国家网络帐号实名制要求",
    // 内容
    val message: String = "请绑定手机号"
) : Parcelable
