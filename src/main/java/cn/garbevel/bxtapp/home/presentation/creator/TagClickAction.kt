/*
 * Click handler for a tag view that reports only its bound position, and does nothing while the
 * adapter's listener is null.
 */
package cn.garbevel.bxtapp.home.presentation.creator

import android.view.View
import cn.garbevel.bxtapp.data.model.CreatorTag

internal class TagClickAction(
    private val adapter: CreatorTagItemAdapter,
    private val tag: CreatorTag,
    private val selected: Boolean,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onItemClickListener?.onItemClick(position)
    }
}
