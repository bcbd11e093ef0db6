/*
 * Long-click handler for a TagView that reports every long click as consumed.
 */
package com.app.base.widget.tags

import android.view.View

class TagLongClickListener internal constructor(private val view: TagView) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return true
    }
}
