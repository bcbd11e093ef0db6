package com.android.base.adapter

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
open class ContainerViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
