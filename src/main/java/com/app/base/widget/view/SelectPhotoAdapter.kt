/*
 * Drives a grid of chosen photo URIs plus a placeholder row that shows the add button. Tapping the
 * placeholder asks the host to pick up to the remaining count, and tapping a photo hands the host
 * the real photos and that photo's index. Tapping delete removes the URI and puts the placeholder
 * back if it was missing. It then reports the removed URI through selectionListener. Photo and
 * delete views carry their adapter position in their tag, which the click handlers read as an
 * index into selectedImages.
 */
package com.app.base.widget.view

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.ContainerViewHolder
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.imageloader.ImageSource
import com.android.base.utils.android.views.ViewUtils
import com.app.base.R
import kotlinx.android.synthetic.main.widget_select_photo_item_photo.view.*

internal class SelectPhotoAdapter(
        private val context: Context,
        private val maxCount: Int,
        onAddImageListener: (Int) -> Unit,
        onClickImageListener: (View, List<Uri>, Int) -> Unit,
        var selectionListener: ((List<Uri>) -> Unit)?
) : RecyclerView.Adapter<ContainerViewHolder>() {

    private val imageLoader = ImageLoaderHolder.getImageLoader()
    private val addClickListener = SelectionClickListener(SelectionClickListener.ADD, this, onAddImageListener)
    // Starts with only the placeholder, so an empty selection shows a single add button.
    private val selectedImages = mutableListOf(PLACEHOLDER_URI)
    private val deleteClickListener = View.OnClickListener {
        val position = it.tag as Int
        // The tag is the row's adapter position at bind time, used directly as the list index.
        val uri = selectedImages.removeAt(position)
        if (selectedImages.contains(PLACEHOLDER_URI)) {
            notifyItemRemoved(position)
            // The rows after it move up: rebind them so their position tags follow.
            notifyItemRangeChanged(position, selectedImages.size - position)
        } else {
            // With no placeholder left in the list, the freed slot gets one appended at the end
            // and the whole grid rebinds.
            selectedImages.add(PLACEHOLDER_URI)
            notifyDataSetChanged()
        }
        // The listener receives a one-item list holding just the removed URI.
        selectionListener?.invoke(listOf(uri))
    }
    private val photoClickListener = SelectionClickListener(SelectionClickListener.PHOTO, this, onClickImageListener)

    override fun getItemCount(): Int {
        return selectedImages.size
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.containerView) {
            val uri = selectedImages[position]
            // Both branches reset the click listener and the delete button's visibility, because a
            // recycled holder may switch between placeholder and photo rows.
            if (uri == PLACEHOLDER_URI) {
                widgetSelectingIvPhoto.setImageResource(R.drawable.img_add_photo)
                widgetSelectingIvPhoto.setOnClickListener(addClickListener)
                ViewUtils.hide(widgetSelectingIvDelete)
            } else {
                imageLoader.displayRequest(widgetSelectingIvPhoto, ImageSource.ofUri(uri))
                widgetSelectingIvPhoto.tag = viewHolder.adapterPosition
                widgetSelectingIvPhoto.setOnClickListener(photoClickListener)
                widgetSelectingIvDelete.setOnClickListener(deleteClickListener)
                widgetSelectingIvDelete.tag = viewHolder.adapterPosition
                ViewUtils.show(widgetSelectingIvDelete)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.widget_select_photo_item_photo, parent, false)
        return ContainerViewHolder(layout)
    }

    // One instance serves every row for its mode. The callback is untyped and cast by mode, so
    // each mode must be built with the matching function type.
    private class SelectionClickListener(
            private val mode: Int,
            private val adapter: SelectPhotoAdapter,
            private val callback: Any
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (mode) {
                ADD -> {
                    @Suppress("UNCHECKED_CAST")
                    callback as (Int) -> Unit
                    // The placeholder item does not count as a selected photo.
                    if (adapter.selectedImages.contains(PLACEHOLDER_URI)) {
                        // With maxCount 9 and two photos plus the placeholder (size 3), the host
                        // may add 9 - 3 + 1 = 7 more.
                        callback.invoke(adapter.maxCount - adapter.selectedImages.size + 1)
                    } else {
                        callback.invoke(adapter.maxCount - adapter.selectedImages.size)
                    }
                }
                PHOTO -> {
                    @Suppress("UNCHECKED_CAST")
                    callback as (View, List<Uri>, Int) -> Unit
                    // The tag indexes selectedImages, so it lines up with this filtered list only
                    // while the placeholder sits after the tapped photo.
                    val photos = adapter.selectedImages.filter { it != PLACEHOLDER_URI }
                    callback.invoke(v, photos, v.tag as Int)
                }
                else -> throw NullPointerException()
            }
        }

        companion object {
            const val ADD = 0
            const val PHOTO = 1
        }
    }

    companion object {
        // Marks the item that shows the add-photo button.
        private val PLACEHOLDER_URI: Uri = Uri.EMPTY
    }
}
