package com.android.base.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import kotlinx.android.extensions.LayoutContainer

/**
 * 以 SparseArray 缓存子 View 的 ViewHolder
 * @ClassName ContainerViewHolder
 */
@ContainerOptions(cache = CacheImplementation.SPARSE_ARRAY)
open class ContainerViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val cachedViews = SparseArray<View>()

    /**
     * Finds the child once and keeps it; ids that are not found give null and are not kept.
     */
    open fun findCachedView(id: Int): View? {
        var view = cachedViews.get(id)
        if (view == null) {
            view = containerView.findViewById(id) ?: return null
            cachedViews.put(id, view)
        }
        return view
    }
}

/**
 * Typed form of [ContainerViewHolder.findCachedView] for `findCachedView<TextView>(id)`.
 */
@Suppress("UNCHECKED_CAST", "EXTENSION_SHADOWED_BY_MEMBER")
fun <V : View> ContainerViewHolder.findCachedView(id: Int): V = findCachedView(id) as V
