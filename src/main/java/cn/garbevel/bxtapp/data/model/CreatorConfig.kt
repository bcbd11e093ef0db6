/*
 * Parcelable settings record with text fields, an optional ImgConfig and an optional string list;
 * only thumb_url can be reassigned.
 */
package cn.garbevel.bxtapp.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreatorConfig(
    val title: String = "",
    val desc: String = "",
    var thumb_url: String = "",
    val btn_title: String = "",
    val img_config: ImgConfig? = null,
    @SerializedName("sys_msg")
    val sysMsg: ArrayList<String>? = null
) : Parcelable
