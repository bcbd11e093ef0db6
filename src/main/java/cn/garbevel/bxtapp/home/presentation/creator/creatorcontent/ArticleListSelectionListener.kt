/*
 * Handles adapter callbacks: isClick true only rewrites the select-all label from the adapter's
 * isAllSelected, so the adapter must update that flag before calling, while false opens the
 * article's detail through the fragment's navigator.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.widget.TextView

import cn.garbevel.bxtapp.home.presentation.creator.data.ArticleData
import cn.garbevel.bxtapp.main.R

class ArticleListSelectionListener(private val fragment: ArticleListFragment) :
    ArticleAdapter.ArticleSelectionListener {
    override fun onArticleSelectChanged(article: ArticleData, position: Int, isClick: Boolean) {
        if (isClick) {
            val allSelected = fragment.adapter.isAllSelected
            val tvAll = fragment.requireView().findViewById<TextView>(R.id.tvAll)!!
            tvAll.setText(if (allSelected) "取消全选" else "全选")
            return
        }
        fragment.mMainNavigator.showArticleDetail(article)
    }
}
