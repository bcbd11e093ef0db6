package com.android.base.app.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Makes a fragment's view from its content (a layout id or a View) and tells whether a view still
 * needs its setup.
 */
internal class FragmentViewHelper {

    private var initializedView: View? = null

    fun createView(content: Any?, inflater: LayoutInflater, container: ViewGroup?): View? = when (content) {
        is Int -> inflater.inflate(content, container, false)
        is View -> content.also { (it.parent as? ViewGroup)?.removeView(it) }
        null -> null
        else -> throw IllegalArgumentException("the content must be a layout id or a View: $content")
    }

    /** True once for each new view, so the setup runs again only after the view was made anew. */
    fun shouldInitView(view: View): Boolean {
        if (initializedView === view) return false
        initializedView = view
        return true
    }
}
