/*
 * Single view type adapter: every row inflates the same shared layout into a ContainerViewHolder,
 * and subclasses fill it in bindItemView. A null from getItem is skipped, so an out-of-range
 * position binds nothing.
 */
package com.android.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.base.R

/**
 * @ClassName BaseSingleTypeAdapter
 */
abstract class BaseSingleTypeAdapter<T : Any>(context: Context, data: List<T>) : BaseListAdapter<T, RecyclerView.ViewHolder>(context, data) {
    private var inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds as long as onCreateViewHolder returns a ContainerViewHolder, as it does
        // here.
        val viewHolder = holder as ContainerViewHolder
        val item = getItem(position)
        if (item != null) {
            bindItemView(viewHolder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.app_base_layout_share_item, parent, false)
        return ContainerViewHolder(view)
    }

    protected abstract fun bindItemView(holder: ContainerViewHolder, item: T)
}
