/*
 * Binds articles with a title, a length and time line, the content and a delete checkbox shown
 * only in manage mode, and keeps one selected flag per article. setManageMode clears the flags and
 * rebinds, toggleSelectAll flips allSelected and applies it to every article, and selectedIds and
 * removeSelected read the flags. Taps on the content and the checkbox go to handlers that receive
 * the adapter, article and position.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import cn.garbevel.bxtapp.home.presentation.creator.data.ArticleData
import cn.garbevel.bxtapp.main.R

import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.app.base.utils.format

import java.util.Date

class ArticleAdapter(context: Context) : BaseListAdapter<Any, ContainerViewHolder>(context) {
    private var articleList = ArrayList<ArticleData>()
    internal var listener: ArticleSelectionListener? = null
    private var manageMode = false
    /**
     * Internal and writable, so code outside the adapter can change it without touching the
     * article flags.
     */
    internal var allSelected = false
    override fun getItemCount(): Int {
        return articleList.size
    }

    override fun getItems(): List<ArticleData> {
        return articleList
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        val vh = viewHolder
        val article = articleList[position]
        vh.itemView.findViewById<TextView>(R.id.tvArticleTitle)!!.setText(article.title)
        // content.length counts characters, and ct goes to Date, so it is taken as epoch
        // milliseconds. Example: 120 characters give "120字  " followed by the time as yyyy-MM-dd
        // HH:mm:ss.
        val wordCount = article.content.length
        vh.itemView.findViewById<TextView>(R.id.tvCreateTime)!!
            .setText(wordCount.toString() + "字" + "  " + format(
                Date(article.ct),
                "yyyy-MM-dd HH:mm:ss"
            ))
        vh.itemView.findViewById<TextView>(R.id.tvArticleContent)!!.setText(article.content)
        ViewUtils.setVisible(
            vh.itemView.findViewById<CheckBox>(R.id.delCheckbox)!!,
            manageMode
        )
        ViewUtils.setOnClickListener(
            vh.itemView.findViewById<TextView>(R.id.tvArticleContent)!!,
            ArticleContentClick(this, article, position)
        )
        vh.itemView.findViewById<CheckBox>(R.id.delCheckbox)!!.setChecked(article.selected)
        ViewUtils.setOnClickListener(
            vh.itemView.findViewById<CheckBox>(R.id.delCheckbox)!!,
            ArticleCheckboxClick(this, article, position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val inflate = layoutInflater.inflate(R.layout.item_article_list, parent, false)
        return ContainerViewHolder(inflate)
    }

    /**
     * With clearOld false the articles are appended after the current ones, with no duplicate
     * check.
     */
    fun replaceArticles(list: List<ArticleData>,clearOld:Boolean) {
        if(clearOld)articleList.clear()
        articleList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Removes every flagged article, then rebinds all rows.
     */
    fun removeSelected() {
        val removeList = ArrayList<ArticleData>()
        for (article in articleList) {
            if (article.selected) {
                removeList.add(article)
            }
        }
        articleList.removeAll(removeList)
        notifyDataSetChanged()
    }

    /**
     * Recomputed on each read, in list order.
     */
    val selectedIds: ArrayList<String>
        get() {
            val ids = ArrayList<String>()
            for (article in articleList) {
                if (article.selected){
                    ids.add(article.id)
                }
            }
            return ids
        }

    val isAllSelected: Boolean
        get() = allSelected

    /**
     * Also replaces articleList with a new empty list, dropping any loaded articles, so it must be
     * called before replaceArticles.
     */
    fun setListener(listener: ArticleSelectionListener) {
        this.listener = listener
        articleList = ArrayList<ArticleData>()
    }

    /**
     * Flips allSelected and copies it onto every article; no listener is called.
     */
    fun toggleSelectAll() {
        allSelected = !allSelected
        for (article in articleList) {
            article.selected=allSelected
        }
        notifyDataSetChanged()
    }

    fun setManageMode(enter: Boolean) {
        manageMode = enter
        // Cleared both on entering and on leaving manage mode, along with every article flag.
        if (allSelected) {
            allSelected = false
        }
        for (article in articleList) {
            article.selected=(false)
        }
        notifyDataSetChanged()
    }

    interface ArticleSelectionListener {
        fun onArticleSelectChanged(article: ArticleData, position: Int, isClick: Boolean)
    }
}
