/*
 * Back-button handler that pops the top entry of the hosting activity's fragment back stack.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.view.View

class ArticleDetailBackListener(private val fm: ArticleDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fm.requireActivity().supportFragmentManager.popBackStack()
    }

}
