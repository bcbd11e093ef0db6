/*
 * Shows one article read from a stored value keyed article_data: a navigation bar whose back
 * button pops the fragment back stack, the title, a title-and-tags line, a length-and-time line,
 * the body, and a button that copies the body to the clipboard. When no article is stored, only
 * the bar and the copy button are set up.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.garbevel.bxtapp.home.presentation.creator.data.ArticleData
import cn.garbevel.bxtapp.home.util.Util
import cn.garbevel.bxtapp.main.R
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.StoredValueProperty
import com.android.base.utils.android.views.ViewUtils
import com.app.base.utils.format
import com.app.base.widget.AppNavigationBar
import java.util.Date

class ArticleDetailFragment : BaseFragment() {
    /**
     * Nullable, so both the view setup and the copy click skip their work when nothing is stored.
     */
    private var articleData: ArticleData? by StoredValueProperty("article_data")

    override fun getViewContent(): Any {
        return R.layout.framgent_article_detail
    }

    override fun isFullScreen(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun initScale(view: View, savedInstanceState: Bundle?) {
        super.initScale(view, savedInstanceState)
        val articleDetailBar = requireView().findViewById<AppNavigationBar>(R.id.articleDetail)!!
        //设置左边返回按钮显示
        articleDetailBar.setLeftVisible(true)
        articleDetailBar.setLeftClickListener(ArticleDetailBackListener(this))
        articleDetailBar.setNavBarBackground(0)
        articleDetailBar.setRightTextTransparentBackground()
        articleData?.let {
            val tvArticleTitle = requireView().findViewById<TextView>(R.id.tvArticleTitle)!!
            tvArticleTitle.text = it.title

            val content = it.content
            // String length counts UTF-16 chars, so a 1200-char body shows as 1200 before the 字
            // suffix.
            val length = content.length

            val tvArticlePrompt = requireView().findViewById<TextView>(R.id.tvArticlePrompt)!!
            tvArticlePrompt.text = "${it.title}:${it.tags}"

            // Date(Long) reads ct as milliseconds since the epoch.
            val tm = format(Date(it.ct), "yyyy-MM-dd HH:mm:ss")
            val tvInfo = requireView().findViewById<TextView>(R.id.tvInfo)!!
            tvInfo.text = "${length}字  ${tm}"

            val tvArticleContent = requireView().findViewById<TextView>(R.id.tvArticleContent)!!
            tvArticleContent.text = it.content
        }
        val btn: TextView = requireView().findViewById(R.id.tvCopyContent)!!
        // Reads articleData again at tap time instead of using the value shown above.
        ViewUtils.onClick(btn) {
            this@ArticleDetailFragment.articleData?.let {
                it.content?.let { content -> Util.copyToClipboard(requireContext(), content) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Defers to BaseFragment; the bar's back button is handled by ArticleDetailBackListener
     * instead.
     */
    override fun handleBackPress(): Boolean {
        return super.handleBackPress()
    }
}
