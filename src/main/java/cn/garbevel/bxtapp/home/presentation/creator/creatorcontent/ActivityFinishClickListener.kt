/*
 * Closes the given CreateArticleActivity by calling finish on it whenever the attached view is
 * clicked.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.view.View

/**
 * OnClickListener: 点击退出
 */
internal class ActivityFinishClickListener(private val activity: CreateArticleActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }

}
