/*
 * Shows a titled three-column grid of size labels with one marked as selected, and returns the
 * chosen label. setData builds a fresh ItemAdapter, attaches it and fills it. getSelectedSize
 * reads from that adapter, so it needs setData to have run. A tap moves the selection inside the
 * adapter, which then rebinds only the old and the new cell.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.aichat.disableItemAnimations
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone

class ImageSizeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet, 0) {
    /**
     * Assigned only in setData, so calling getSelectedSize earlier throws because this lateinit
     * field is still unset.
     */
    private lateinit var itemAdapter: ItemAdapter
    init {
        inflate(context, R.layout.image_size_view, this)
    }
    fun getSelectedSize(): String {
        return itemAdapter.getSelectedSize()
    }
    fun setData(title: String, sizes: List<String>) {
        // An empty title falls back to a fixed default string.
        findViewById<TextView>(R.id.tvTitle).text = if (title.isEmpty()) "图片尺寸"
        else title
        // A new adapter on each setData call also resets the selection to the first size.
        itemAdapter = ItemAdapter(context)
        findViewById<RecyclerView>(R.id.rvImages).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = itemAdapter
        }
        itemAdapter.setSizes(sizes)

        findViewById<RecyclerView>(R.id.rvImages).disableItemAnimations()
    }
    class ItemAdapter(context: Context) : BaseListAdapter<String, RecyclerView.ViewHolder>(context) {
        private var sizes = mutableListOf<String>()
        /**
         * Starts at index 0, so the first size counts as selected until another is tapped.
         */
        private var selectedPosition: Int = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_image_size, parent, false)
            return ItemViewHolder(view)
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = sizes[position]
            // Both the background and the check icon are set on every bind, because a recycled
            // cell keeps whatever state it showed before.
            val isChecked = selectedPosition == position
            (holder as ContainerViewHolder).itemView.run {
                findViewById<TextView>(R.id.tvSize).
                setBackgroundResource(if (isChecked) R.drawable.bg_text_item_s else R.drawable.bg_text_item_n)
                findViewById<ImageView>(R.id.ivSelected).visibleOrGone(isChecked)
                findViewById<TextView>(R.id.tvSize).text = item
                // The tap uses the position captured at bind time to move the selection.
                findViewById<TextView>(R.id.tvSize).onClick {
                    setSelectedPosition(position)
                }
            }
        }
        override fun getItemCount(): Int {
            return sizes.size
        }
        /**
         * Replaces the list in place and redraws every cell; selectedPosition is left as it was.
         */
        fun setSizes(list: List<String>) {
            this.sizes.clear()
            this.sizes.addAll(list)
            notifyDataSetChanged()
        }
        /**
         * On an empty list, index 0 is out of range and this throws IndexOutOfBoundsException.
         */
        fun getSelectedSize() = sizes[selectedPosition]
        fun setSelectedPosition(position: Int) {
            // For example, with the selection at 0, tapping cell 2 sets it to 2 and rebinds cells
            // 0 and 2 only; tapping the cell already selected does nothing.
            if (selectedPosition == position) return
            val prePosition = selectedPosition
            selectedPosition = position

            notifyItemChanged(prePosition)
            notifyItemChanged(position)
        }
        class ItemViewHolder(containerView: View): ContainerViewHolder(containerView)
    }
}
