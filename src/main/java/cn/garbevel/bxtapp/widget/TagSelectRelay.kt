/*
 * Click relay for the tag list that moves the adapter's selectedIndex to the clicked position,
 * rebinds the old and new rows, and reports the tag through onSelected.
 */
package cn.garbevel.bxtapp.widget

import androidx.recyclerview.widget.RecyclerView

import cn.garbevel.bxtapp.home.presentation.creator.data.Tag
import cn.garbevel.bxtapp.main.R

import app.log.AppLogger as Logger

class TagSelectRelay(
    private val view: CreatorContentView, private val onSelected: (Tag) -> Unit,
) : CreatorContentView.TagAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, tag: Tag) {
        // The highlight update is posted to the RecyclerView, so onSelected runs first and the
        // rows rebind later.
        view.findViewById<RecyclerView>(R.id.rvTypes).post {
            try {
                with(view.tagAdapter) {
                    val pre = selectedIndex
                    selectedIndex = position
                    notifyItemChanged(pre)
                    notifyItemChanged(position)
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
        onSelected(tag)
    }
}
