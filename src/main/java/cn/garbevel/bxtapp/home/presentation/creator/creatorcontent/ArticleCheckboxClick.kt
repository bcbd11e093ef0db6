/*
 * Toggles an article's selection from its checkbox, refreshes the adapter's all-selected flag,
 * notifies the listener with true, and redraws that row.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.view.View
import cn.garbevel.bxtapp.home.presentation.creator.data.ArticleData

internal class ArticleCheckboxClick(
    private val adapter: ArticleAdapter,
    private val item: ArticleData,
    private val position: Int,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        item.selected = !item.selected
        // True only when the selected-id count equals the item count, e.g. 3 of 3.
        adapter.allSelected = adapter.selectedIds.size == adapter.getItems().size
        adapter.listener?.onArticleSelectChanged(item, position, true)
        adapter.notifyItemChanged(position)
    }
}
