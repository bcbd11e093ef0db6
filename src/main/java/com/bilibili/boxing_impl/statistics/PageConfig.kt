/*
 * Page-name strings for statistics reports, plus a @Page annotation restricting annotated Strings
 * to those five constants.
 */
package com.bilibili.boxing_impl.statistics

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class PageConfig {
    companion object {
        const val SELECT_IMG_MATERIAL = "selectImage"
        const val SELECT_VIDEO_MATERIAL = "selectVideo"
        const val SELECT_TEMPLATE_MATERIAL = "selectTemplateMaterial"
        const val PAGE_MEDIA_SELECT_PREVIEW_FROM_ITEM = "selectImagePreviewFromImg"
        const val PAGE_MEDIA_SELECT_PREVIEW_FROM_BTN = "selectImagePreviewFromBtn"
    }

    @StringDef(SELECT_IMG_MATERIAL, PAGE_MEDIA_SELECT_PREVIEW_FROM_ITEM, PAGE_MEDIA_SELECT_PREVIEW_FROM_BTN, SELECT_VIDEO_MATERIAL, SELECT_TEMPLATE_MATERIAL)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Page

}
