/*
 * Shows the guide images one per tap, keeping the current page in a shared IntRef; once the index
 * passes the last page, it opens home and finishes the activity.
 */
package cn.garbevel.bxtapp.launcher

import android.view.View
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.GuideView
import kotlin.jvm.internal.Ref

/**
 * 引导页图片点击处理
 */
internal class GuideClickListener (
    private val guidePages : List<String>,
    private val activity   : GuideActivity,
    private val pageIndex  : Ref.IntRef
) : View.OnClickListener {

    override fun onClick(v: View) {
        pageIndex.element += 1
        // For example, with 3 pages and the index at 2, a tap makes it 3, so home opens.
        if (pageIndex.element >= guidePages.size) {
            activity.mMainNavigator.openHome()
            activity.finish()
        } else {
            activity.findViewById<GuideView>(R.id.guideView)
                .setImage(guidePages[pageIndex.element])
        }
    }
}
