/*
 * MultiTypeAdapter whose items are backed by one ArrayList that AdapterList also edits, so adding,
 * clearing or removing through this class changes what the adapter shows and sends the matching
 * notification.
 */
package com.android.base.adapter

import android.content.Context
import com.android.base.foundation.observer.IndexedObserver
import com.drakeet.multitype.MultiTypeAdapter

open class SimpleListAdapter(context: Context) : MultiTypeAdapter(), IndexedObserver<Any> {

    private var listHelper: AdapterList<Any>

    override var items: List<Any>
        get() = super.items
        set(value) {
            super.items = value
        }

    init {
        // The same list object goes to both the helper and the adapter's items, which keeps the
        // two in step.
        val items: MutableList<Any> = ArrayList()
        listHelper = AdapterList(items, this)
        this.items = items
    }

    open fun addItem(element: Any) {
        listHelper.add(element)
    }

    open fun addItems(elements: List<Any>) {
        listHelper.addAll(listHelper.size(), elements)
    }

    open fun clearItems() {
        listHelper.clear()
    }

    open val isEmpty: Boolean
        get() = listHelper.size() == 0

    open fun removeItem(element: Any): Boolean {
        return listHelper.remove(element)
    }

}
