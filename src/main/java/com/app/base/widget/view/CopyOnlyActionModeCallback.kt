/*
 * Restricts a text-selection action mode to the single item whose title equals the literal
 * compared below, pruning every other item when the mode is created and again each time it is
 * prepared.
 */
package com.app.base.widget.view

import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

internal class CopyOnlyActionModeCallback : ActionMode.Callback {

    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        val lastIndex = menu.size() - 1
        if (lastIndex > 0) {
            // Walks backwards so each removal never shifts the indexes still to visit; a menu of
            // one item skips the loop and stays unchanged.
            for (i in lastIndex downTo 0) {
                val item = menu.getItem(i)
                if (!TextUtils.equals(item.title, "复制")) {
                    menu.removeItem(item.itemId)
                }
            }
        }
        return true
    }

    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        val lastIndex = menu.size() - 1
        if (lastIndex > 0) {
            for (i in lastIndex downTo 0) {
                val item = menu.getItem(i)
                if (!TextUtils.equals(item.title, "复制")) {
                    menu.removeItem(item.itemId)
                }
            }
        }
        // False reports that the menu was not updated.
        return false
    }

    override fun onActionItemClicked(actionMode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    override fun onDestroyActionMode(actionMode: ActionMode) {
    }
}
