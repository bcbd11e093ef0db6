/*
 * On any click, calls isFullScreen on the given ArticleResultFragment.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.view.View

internal class ResultRetryClickListener(private val fragment: ArticleResultFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.isFullScreen()
    }


}
