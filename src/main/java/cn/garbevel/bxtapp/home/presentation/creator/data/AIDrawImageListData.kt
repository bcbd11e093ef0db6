/*
 * Wraps a list of drawing records; its paging fields come from PagingBase.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import com.app.base.data.api.PagingBase

data class AIDrawImageListData(
    val items: List<AIDrawImageData> = arrayListOf()
): PagingBase()
