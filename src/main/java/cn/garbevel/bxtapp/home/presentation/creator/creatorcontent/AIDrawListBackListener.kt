/*
 * Pops the host activity's support fragment back stack when the view it is attached to is clicked.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.view.View

class AIDrawListBackListener(private val fragment: AIDrawListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }
}
