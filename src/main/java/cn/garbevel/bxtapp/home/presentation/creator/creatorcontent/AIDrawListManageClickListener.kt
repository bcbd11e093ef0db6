/*
 * Toggles the fragment's editMode on each click and passes it to the adapter, which clears all
 * selections, then shows the bottom bar only while editing and switches the navigation bar's right
 * text between the cancel and manage labels.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.garbevel.bxtapp.main.R

import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseTipsManager

class AIDrawListManageClickListener(
    private val navigationBar: AppNavigationBar,
    private val fragment: AIDrawListFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no items the mode never changes and only a message is shown.
        if (fragment.adapter.getItems().isEmpty()) {
            BaseTipsManager.showCenterMessage("没有可删除的图片")
            return
        }
        fragment.editMode = (!fragment.editMode)
        fragment.adapter.setManageMode(fragment.editMode)
        val clBottom=fragment.requireView().findViewById<ConstraintLayout>(R.id.clBottom)!!
        ViewUtils.setVisible(
            clBottom,fragment.editMode
        )
        navigationBar.setRightText(if (fragment.editMode) "取消" else "管理")
    }
}
