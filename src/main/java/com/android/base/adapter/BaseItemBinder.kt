package com.android.base.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 一般处理多类型列表展示，优先自己实现itemBinder
 * @ClassName BaseItemBinder
 */
abstract class BaseItemBinder<T : Any, VH : RecyclerView.ViewHolder> : com.drakeet.multitype.ItemViewBinder<T, VH>()
