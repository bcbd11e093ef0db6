/*
 * Kotlin extensions on View for visibility, click listeners and layout size. Many are aliases that
 * forward to visible, gone, visibleOrGone or onDebouncedClick. Hiding always uses GONE, so a
 * hidden view takes no layout space.
 */
package com.android.base.utils.android.views

import android.view.View
import android.view.ViewGroup

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() = visible()

fun View.hide() = gone()

fun View.use() = visible()

/** True while the view is shown, i.e. its content is in use. */
fun View.useText(): Boolean = visibility == View.VISIBLE

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleIf(visible: Boolean) = visibleOrGone(visible)

fun View.setVisible(visible: Boolean) = visibleOrGone(visible)

fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

/**
 * Java sees this as isShown and setShown. Reading it is true only for VISIBLE, so INVISIBLE and
 * GONE both read false.
 */
@get:JvmName("isShown")
@set:JvmName("setShown")
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = visibleOrGone(value)

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.click(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.clicks(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.doOnClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.setClickListener(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.setClickAction(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.inflateOnSingleClick(action: (View) -> Unit) = onDebouncedClick(action)

/** Clicks within 500 ms of the last handled one are dropped. */
fun View.onDebouncedClick(action: (View) -> Unit) = setOnClickListener {
    // The check records this click's time even when the click is dropped; see
    // ViewUtils.isFastClick.
    if (!ViewUtils.isFastClick(it)) action(it)
}

fun View.onSafeClick(action: (View) -> Unit) = onDebouncedClick(action)

fun View.setLayoutHeight(height: Int) {
    // A view with no layout params yet gets new ones with WRAP_CONTENT width and the given height.
    // Assigning layoutParams back requests a new layout.
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
    params.height = height
    layoutParams = params
}

fun View.setLayoutWidth(width: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = width
    layoutParams = params
}

fun View.setBottomMargin(margin: Int) {
    // Only margin-capable params can hold a bottom margin; other params, or none, leave the view
    // unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = margin
    layoutParams = params
}
