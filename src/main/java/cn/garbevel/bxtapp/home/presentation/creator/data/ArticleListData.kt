/*
 * Page of articles extending PagingBase; items is null by default.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import com.app.base.data.api.PagingBase

data class ArticleListData(
    val items: List<ArticleData>? = null
) : PagingBase()
