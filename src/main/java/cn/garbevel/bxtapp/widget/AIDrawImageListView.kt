/*
 * Shows the images of an AIDrawImageData as a horizontal list, with optional checkboxes for
 * selecting them. bindImages builds a new adapter on each call, attaches it to rvImages, sets the
 * selection mode, loads res_rel and then applies the select-all request. Selection is stored on
 * each ImageData's selected field, which the adapter changes in place. The adapter's own two flags
 * only decide whether a mode change or a select-all call does anything. Taps on an image reach the
 * caller's lambda with the item's list position.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.home.presentation.creator.data.AIDrawImageData
import cn.garbevel.bxtapp.home.presentation.creator.data.ImageData
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.utils.android.views.doOnClick
import com.android.base.utils.android.views.setVisible
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.android.synthetic.main.ai_draw_image_list_view.view.*
import app.log.AppLogger as Logger

class AIDrawImageListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    class AIDrawAdapter(context: Context) : BaseListAdapter<ImageData, RecyclerView.ViewHolder>(context) {
        interface OnItemClickListener {
            fun onItemClick(index: Int)
        }

        private val images: ArrayList<ImageData> = ArrayList()
        private var selectionMode = false
        private var allSelected = false

        /**
         * Appends to the current list unless clear is true, then redraws the whole list.
         */
        fun updateImages(list: List<ImageData>, clear: Boolean = false) {
            if (clear) {
                images.clear()
            }
            images.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Returns false and changes nothing when the mode is already set. Otherwise it resets the
         * select-all flag and every item's selected field, but it does not redraw, so the caller
         * must refresh the list.
         */
        fun setSelectionMode(isSelectionMode: Boolean): Boolean {
            if (selectionMode == isSelectionMode) {
                return false
            }
            selectionMode = isSelectionMode
            allSelected = false
            images.forEach {
                it.selected = false
            }
            return true
        }

        private var listener: OnItemClickListener? = null

        /**
         * Acts only when the request differs from the stored flag. On a new adapter, a call with
         * false therefore changes nothing, and items keep their incoming selected values. The list
         * is redrawn only when withNotify is true.
         */
        fun setAllSelected(isAll: Boolean, withNotify: Boolean): Boolean {
            if (allSelected == isAll) {
                return false
            }

            allSelected = isAll

            images.forEach {
                it.selected = isAll
                Logger.appLogger.log("<<<<<<item ${it.selected} all ${allSelected} size=${images.size}")
            }
            if (withNotify) {
                notifyDataSetChanged()
            }

            return true
        }

        override fun getItemCount(): Int {
            return images.size
        }

        /**
         * Each bind reads the thumbnail URL and the checked state from the item, and the checkbox
         * visibility from the adapter's current mode.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ContainerViewHolder

            val item = images[position]

            ImageLoaderHolder.getImageLoader().displayUrl(
                viewHolder.itemView.findViewById(R.id.ivImage),
                item.thumb_url
            )
            viewHolder.itemView.findViewById<CheckBox>(R.id.delImage).apply {
                isChecked = item.selected
            }
            viewHolder.itemView.findViewById<CheckBox>(R.id.delImage).setVisible(selectionMode)
            // A checkbox tap writes straight to the item and leaves allSelected as it is. After
            // one item is unticked while all are selected, setAllSelected(true) still returns
            // false and selects nothing.
            viewHolder.itemView.findViewById<CheckBox>(R.id.delImage).doOnClick {
                item.selected = !item.selected
            }
            viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivImage).doOnClick {
                // The position is the one captured when this view was bound.
                listener?.onItemClick(position)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ContainerViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_ai_draw, parent, false
                )
            )
        }

        fun setOnItemClickListener(listener: OnItemClickListener) {
            this.listener = listener
        }
    }

    /**
     * This stays null until bindImages runs, so setAllSelected returns false before the first
     * bind.
     */
    private var adapter: AIDrawAdapter? = null;

    init {
        inflate(context, R.layout.ai_draw_image_list_view, this)
    }

    fun setAllSelected(isAll: Boolean, withNotify: Boolean): Boolean {
        return adapter?.setAllSelected(isAll, withNotify) ?: false
    }

    fun bindImages(
        listImageData: AIDrawImageData,
        isSelectionMode: Boolean,
        isAllSelected: Boolean,
        onClick: (position: Int) -> Unit
    ) {
        // A new adapter replaces any earlier one, so both of its flags start from false on every
        // call.
        adapter = AIDrawAdapter(context).apply {
            rvImages.layoutManager =
                LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            rvImages.adapter = this
            setSelectionMode(isSelectionMode)
            // Images are added after the mode is set, so they keep the selected values they
            // arrived with unless all are requested selected below.
            updateImages(listImageData.res_rel, false)
            // With true, every item is marked selected and the list is redrawn. With false,
            // nothing happens, because the new adapter's flag is already false.
            setAllSelected(isAllSelected, true)
            setOnItemClickListener(object : AIDrawAdapter.OnItemClickListener {
                override fun onItemClick(index: Int) {
                    onClick(index)
                }
            })
        }
    }
}
