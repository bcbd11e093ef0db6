/*
 * Keeps the list items in an ArrayList owned by the adapter and answers item lookups, counts and
 * the item list from it. Subclasses supply view holders through createHolder, which
 * onCreateViewHolder forwards to, and replaceItems swaps the whole contents in place without
 * itself signalling a data change.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.base.adapter.ContainerViewHolder

abstract class BaseListAdapter(context: Context) :
    com.android.base.adapter.BaseListAdapter<Any, ContainerViewHolder>(context) {

    var selectedIndex: Int = 0

    private val items = arrayListOf<Any>()

    override fun getItem(position: Int): Any? {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItems(): List<Any> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        return createHolder(parent, viewType)
    }

    abstract fun createHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder

    fun replaceItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
    }
}
