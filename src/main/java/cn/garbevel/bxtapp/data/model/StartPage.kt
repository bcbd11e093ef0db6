package cn.garbevel.bxtapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 启动页的内容在这里
 */
@Parcelize
data class StartPage(
    val logo: String? = "",
    val guide: String? = "",
    val welcome_1: String? = "",
    val welcome_2: String? = "",
    val slogan: String? = ""
) : Parcelable
