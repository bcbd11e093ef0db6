/*
 * Pops the top entry off the hosting activity's fragment back stack when the left button is
 * clicked, leaving the search screen.
 */
package cn.garbevel.bxtapp.home.presentation.creator

import android.view.View

/**
 * 左侧按钮点击事件监听器
 */
class BackClickListener(private val fragment: SearchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }
}
