/*
 * Click callback for one AI drawing row: it ignores the clicked view and passes the row's data and
 * position, plus the image view and delete checkbox from the holder, to the adapter's selection
 * toggle.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.view.View
import android.widget.CheckBox

import cn.garbevel.bxtapp.home.presentation.creator.data.AIDrawImageData
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.AIDrawImageListView

import com.android.base.adapter.ContainerViewHolder

internal class AIDrawImageClickHandler1(private val viewHolder: ContainerViewHolder, private val adapter: AIDrawListAdapter, private val data: AIDrawImageData, private val position: Int) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Both views are looked up when the click happens, so the casts throw if the layout lacks
        // these ids or holds other view types.
        adapter.toggleItemSelection(
            data,
            viewHolder.findCachedView(R.id.drawImageView) as AIDrawImageListView,
            viewHolder.findCachedView(R.id.delCheckbox) as CheckBox,
            position
        )
    }
}
