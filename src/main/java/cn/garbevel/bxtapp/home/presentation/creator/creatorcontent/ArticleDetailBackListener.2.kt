package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.view.View

class ArticleDetailBackListener(private val fragment: ArticleDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }
}
