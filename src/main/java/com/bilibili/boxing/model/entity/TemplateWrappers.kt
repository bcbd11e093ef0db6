/*
 * Parcelable template holder (cover URL, size, audio, item list, edit index, type, scene id);
 * @Parcelize generates the parceling from the constructor properties.
 */
package com.bilibili.boxing.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TemplateWrappers(
        var tplCoverUrl: String = "",
        var descExist: Boolean = false,
        var templateId: Int = 0,
        var audioResources: String = "",
        var templates: ArrayList<TemplateItems>? = null,
        var width: Int = 0,
        var height: Int = 0,
        var editIndex: Int = 0,
        val tplType: Int = 0,/*模板类型: 1-动态模板*/
        var sceneId: Long = 0,
        var platform_url: String = ""
) : Parcelable {
    /*动态模版*/
    fun isDynamicTpl(): Boolean {
        // Only type 1 counts as dynamic, so the default 0 gives false.
        return tplType == 1
    }
}
