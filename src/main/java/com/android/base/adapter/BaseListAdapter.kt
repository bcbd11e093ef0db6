/*
 * Base RecyclerView adapter that keeps its items in an AdapterList tied to itself, so every add,
 * insert, remove, update and replace goes through that helper and sends the matching notification.
 * getItemCount reads the helper's size, and getItem returns null for positions out of range.
 * Subclasses supply view holder creation and binding.
 */
package com.android.base.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.android.base.foundation.observer.IndexedObserver

/**
 * @ClassName BaseListAdapter
 * @Description 描述:   列表通用适配器  [T]数据 [VH]ViewHolder
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    protected val context: Context,
    data: List<T> = ArrayList<T>()
) : RecyclerView.Adapter<VH>(), IndexedObserver<T> {
    private val listHelper: AdapterList<T>

    init {
        // A list that passes the MutableList check is used as is, so later edits write into the
        // caller's list; otherwise it is copied with toMutableList.
        listHelper = AdapterList(if (data is MutableList<T>) data else data.toMutableList(), this)
    }

    open fun addItem(item: T) {
        listHelper.add(item)
    }

    open fun addItems(elements: List<T>) {
        // Appends by passing the current size as the insert index.
        listHelper.addAll(listHelper.size(), elements)
    }

    open fun insertItems(index: Int, elements: List<T>) {
        listHelper.addAll(index, elements)
    }

    open fun getItem(position: Int): T? {
        return listHelper[position]
    }


    override fun getItemCount(): Int {
        return getSize()
    }

    open fun getSize(): Int {
        return listHelper.size()
    }

    open fun getItems(): List<T> {
        return listHelper.getItems()
    }

    open val isEmpty: Boolean
        get() = listHelper.size() == 0

    open fun updateItem(item: T) {
        listHelper.refresh(item)
    }

    open fun removeItem(item: T): Boolean {
        return listHelper.remove(item)
    }

    open fun removeItemAt(index: Int) {
        listHelper.removeAt(index)
    }

    open fun removeItems(elements: List<T>) {
        listHelper.removeAll(elements)
    }

    open fun setItems(elements: List<T>) {
        listHelper.setAll(elements)
    }

    open fun setItem(index: Int, item: T) {
        listHelper.set(index, item)
    }
}
