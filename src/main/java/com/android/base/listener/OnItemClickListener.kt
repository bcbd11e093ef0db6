/*
 * A callback for a click on one list item, giving the clicked view and its item.
 */
package com.android.base.listener

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(view: View, item: T)
}
