/*
 * Wraps a caller-supplied mutable list and a RecyclerView adapter, changing the list and then
 * sending the matching adapter notification so positions stay in step. The list passed in is used
 * directly, not copied, so the owning adapter reads the same items. Header offsets are fixed at 0
 * throughout, so list indexes equal adapter positions. Single-item changes send item-level
 * notifications, while clear, removeAll and setAll fall back to notifyDataSetChanged.
 */
package com.android.base.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.aichat.isNullOrEmpty
import com.android.base.foundation.observer.IndexedObserver

/**
 * @ClassName AdapterList
 */
class AdapterList<T>(internalList: MutableList<T>, //适配器
                     private val adapter: RecyclerView.Adapter<*>) : IndexedObserver<T> {
    private var items: MutableList<T>

    init {
        items = internalList
    }

    /**
     * 增加一个元素
     * @param item 对象
     */
    fun add(item: T) {
        // itemPosition starts at size(), so the cap below never lowers it and the item is always
        // appended at the end.
        var itemPosition = size()
        val headerCount = 0
        if (items.isEmpty()) {
            itemPosition += headerCount
            items.add(item)
            adapter.notifyItemInserted(itemPosition)
        } else {
            val maxPosition = items.size
            itemPosition = if (itemPosition < maxPosition) itemPosition else maxPosition
            itemPosition += headerCount
            items.add(itemPosition - headerCount, item)
            adapter.notifyItemInserted(itemPosition)
        }
    }

    /**
     * 增加一组元素
     * @param index 数据源下标
     * @param elements 对象集合
     */
    fun addAll(index: Int, elements: List<T>) {
        if (elements.isNullOrEmpty()) {
            return
        }
        // Into an empty list the index is ignored and the elements go in from position 0.
        if (items.isEmpty()) {
            var insertStartPosition = 0
            val insertItemCount = elements.size
            val headerCount = 0
            insertStartPosition += headerCount
            items.addAll(elements)
            adapter.notifyItemRangeInserted(insertStartPosition, insertItemCount)
        } else {
            var insertStartPosition = index
            val insertItemCount = elements.size
            val maxPosition = items.size
            insertStartPosition = if (insertStartPosition < maxPosition) insertStartPosition else maxPosition
            val headerCount = 0
            insertStartPosition += headerCount
            items.addAll(index, elements)
            adapter.notifyItemRangeInserted(insertStartPosition, insertItemCount)
        }
    }

    /**
     * 清空列表
     */
    fun clear() {
        items.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * get列表大小
     * @return 列表大小
     */
    fun size(): Int {
        return items.size
    }

    /**
     * 查询一个列表指定下表的对象
     * @param index 下标
     * @return 对象
     */
    operator fun get(index: Int): T? {
        // Out-of-range indexes give null instead of throwing; with 3 items, get(3) and get(-1)
        // both return null.
        val position = index + 0
        val count = size()
        return if (position in 0..count - 1) {
            items[position]
        } else null
    }

    /**
     * Returns the live backing list, so changes made through this class show up in it.
     */
    fun getItems(): List<T> {
        return items
    }

    /**
     * 刷新对应下标的对象
     * @param item 对象
     */
    fun refresh(item: T) {
        // indexOf compares with equals and finds the first match; an item not in the list sends no
        // notification.
        var position = items.indexOf(item)
        if (position != -1) {
            val headerCount = 0
            position += headerCount
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * 删除指定对象
     * @param item 对象
     */
    fun remove(item: T): Boolean {
        if (items.isEmpty()) {
            return false
        }
        if (items.contains(item)) {
            // The position is read before removal because notifyItemRemoved needs the index the
            // item had; remove(item) drops the first equal element, the same one indexOf found.
            var position = items.indexOf(item)
            val headerCount = 0
            position += headerCount
            items.remove(item)
            adapter.notifyItemRemoved(position)
            return true
        }
        return false
    }

    /**
     * 删除指定下标对象
     * @param index 坐标
     */
    fun removeAt(index: Int) {
        // Indexes outside the list are ignored with no notification.
        if (index in 0 until size()) {
            items.removeAt(index)
            val headerCount = 0
            adapter.notifyItemRemoved(index + headerCount)
        }
    }

    /**
     * 删除指定对象集合,重建Adapter
     * @param elements 对象集合
     */
    fun removeAll(elements: List<T>) {
        if (elements.isNullOrEmpty()) {
            return
        }
        // Removes only when every given element is present, otherwise nothing changes; removeAll
        // drops every equal occurrence.
        if (items.containsAll(elements)) {
            items.removeAll(elements)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 重置集合,重建Adapter
     * @param elements 对象集合
     */
    fun setAll(elements: List<T>) {
        // Clears and refills the same list object, so the adapter keeps reading the list it
        // already holds.
        items.clear()
        items.addAll(elements)
        adapter.notifyDataSetChanged()
    }

    /**
     * 替换指定下标对象
     * @param index 坐标
     * @param item 对象
     */
    operator fun set(index: Int, item: T) {
        // Out-of-range indexes are ignored.
        if (index in 0 until size()) {
            items[index] = item
            val headerCount = 0
            adapter.notifyItemChanged(index + headerCount)
        }
    }
}
