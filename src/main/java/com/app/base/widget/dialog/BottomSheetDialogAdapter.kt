/*
 * Binds each text row of a bottom sheet to an item view, styled from the shared
 * BottomSheetBuilder. The RecyclerView captured on attach lets one shared click listener turn a
 * clicked view back into its adapter position. The row text reaches that listener on the view tag
 * set during binding.
 */
package com.app.base.widget.dialog

import com.android.base.adapter.findCachedView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.show
import com.app.base.R

internal class BottomSheetDialogAdapter(context: Context,
                               items: List<CharSequence>,
                               private val builder: BottomSheetBuilder,
                               onItemClickedListener: (Int, CharSequence) -> Unit) : BaseListAdapter<CharSequence, ContainerViewHolder>(context, items) {

    private lateinit var recyclerView: RecyclerView

    /**
     * Relies on recyclerView having been set by onAttachedToRecyclerView; rows only exist after
     * attach, so clicks arrive after it.
     */
    private val onClickListener = View.OnClickListener {
        val index = recyclerView.getChildAdapterPosition(it)
        val value = it.tag as CharSequence
        onItemClickedListener(index, value)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        val item = super.getItem(position) as CharSequence
        item.let(DialogItemColorAction(this, viewHolder))
        // Hides the divider on the last row only; with three items, position 2 hides it while
        // positions 0 and 1 show it.
        if (position == getSize() - 1) viewHolder.findCachedView<View>(R.id.vBtmLine).hide()
        else viewHolder.findCachedView<View>(R.id.vBtmLine).show()
        viewHolder.findCachedView<TextView>(R.id.dialogBottomSheetTvItem).text = item
        viewHolder.itemView.tag = item
        viewHolder.itemView.setOnClickListener(onClickListener)
        // Only the row whose position equals selectedIndex shows the selection image.
        viewHolder.findCachedView<ImageView>(R.id.dialogBottomSheetTvItemSelection).setVisible(position == builder.selectedIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val vh = ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet_item,parent,false))
        // Gravity and colour are read once per created holder, so recycled holders keep the
        // builder values from when they were created.
        vh.findCachedView<TextView>(R.id.dialogBottomSheetTvItem).gravity = builder.gravity
        vh.findCachedView<TextView>(R.id.dialogBottomSheetTvItem).setTextColor(builder.textColor)
        return vh
    }
}
