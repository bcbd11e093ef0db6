/*
 * Supplies a custom action view for a menu item by inflating menu_pick at the default action-bar
 * height, and lets callers attach a click callback to its tvMenuPick view. setOnMenuClickListener
 * must run after onCreateActionView, because textView is only assigned there.
 */
package com.app.base.player.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ActionProvider
import com.app.base.R

class PickVideoMenuProvider(context: Context) : ActionProvider(context) {

    companion object

    private lateinit var textView: View

    override fun onCreateActionView(): View {
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.menu_pick, null, false)
        val defaultHeight = context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, defaultHeight)
        // The !! throws if the menu_pick layout has no tvMenuPick view.
        textView = inflate.findViewById(R.id.tvMenuPick)!!
        inflate.layoutParams = layoutParams
        return inflate
    }

    /**
     * Calling this before onCreateActionView throws UninitializedPropertyAccessException on
     * textView. Each call replaces the previous listener.
     */
    fun setOnMenuClickListener(onClickListener: () -> Unit) {
        textView.setOnClickListener(MenuClickListener(onClickListener))
    }

    /**
     * Adapts the Kotlin lambda to View.OnClickListener and ignores the clicked view.
     */
    private class MenuClickListener(private val onClickListener: () -> Unit) : View.OnClickListener {

        override fun onClick(v: View) {
            onClickListener()
        }
    }


}
