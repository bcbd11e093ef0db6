/*
 * Card record that Gson reads from JSON and that Parcelize lets Android pass between components;
 * ty defaults to 2000, sysMsg and imgConfig default to null, and other fields to empty strings.
 */
package cn.garbevel.bxtapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Declared open so other classes can extend it, and SerializedName maps the snake_case keys.
 */
@Parcelize
open class CardData(
    val ty: Int = 2000,
    val title: String = "",
    val btn_title: String = "",
    val desc: String = "",
    @SerializedName("thumb_url") val thumbUrl: String = "",
    val prompt: String = "",
    val content: String = "",
    @SerializedName("sys_msg") val sysMsg: ArrayList<String>? = null,
    val tag: String = "",
    @SerializedName("img_config") val imgConfig: ImgConfig? = null
) : Parcelable
