/*
 * Handles a tap on an article's body: the selection stays unchanged and the listener gets false
 * instead of true.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.view.View
import cn.garbevel.bxtapp.home.presentation.creator.data.ArticleData

internal class ArticleContentClick(
    private val adapter: ArticleAdapter,
    private val item: ArticleData,
    private val position: Int,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        adapter.listener?.onArticleSelectChanged(item, position, false)
    }
}
