/*
 * Click handler for a card view that passes its bound position and card to the adapter's
 * itemClickListener.
 */
package cn.garbevel.bxtapp.home.presentation.creator

import android.view.View
import cn.garbevel.bxtapp.data.model.CardData
import com.android.base.adapter.ContainerViewHolder

internal class ItemClickAction(
    private val viewHolder: ContainerViewHolder,
    private val adapter: CreatorItemAdapter,
    private val item: CardData,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.itemClickListener.onItemClick(position, item)
    }
}
