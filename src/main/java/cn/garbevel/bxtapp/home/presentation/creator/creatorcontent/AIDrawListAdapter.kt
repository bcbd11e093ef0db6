/*
 * Binds AI drawing records, each a prompt, an info line and an image strip, with a two-level
 * selection: a flag per record and a flag per image in res_rel. setManageMode shows the checkbox
 * area and clears every flag, toggleSelectAll and toggleItemSelection change flags and
 * allSelected, and getSelectedIds and removeSelected then act on them. Handlers built in
 * onBindViewHolder get the adapter, record and position.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.garbevel.bxtapp.home.presentation.creator.data.AIDrawImageData
import cn.garbevel.bxtapp.home.presentation.creator.data.ImageData
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.AIDrawImageListView

import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils

class AIDrawListAdapter(context: Context) : BaseListAdapter<Any, ContainerViewHolder>(context) {
    /**
     * Returned as is by getItems, so callers see it change.
     */
    private var aiDrawList: ArrayList<AIDrawImageData> = ArrayList<AIDrawImageData>()
    private var manageMode = false
    private var allSelected = false
    internal var listener: AIDrawSelectionListener? = null
    override fun getItemCount(): Int {
        return aiDrawList.size
    }

    override fun getItems(): List<Any> {
        return aiDrawList
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        val vh = viewHolder
        val data = aiDrawList[position]
        vh.itemView.findViewById<TextView>(R.id.tvPrompt)!!.setText(data.prompt)
        val checkBox = vh.itemView.findViewById<CheckBox>(R.id.delCheckbox)!!
        checkBox.isChecked=(data.selected)
        var clCheckbox=vh.itemView.findViewById<ConstraintLayout>(R.id.clCheckbox)!!
        // Exactly one of the checkbox area and the divider is visible: the area in manage mode,
        // the divider outside it.
        ViewUtils.setVisible(
            clCheckbox,
            manageMode
        )
        val vDivide=vh.itemView.findViewById<View>(R.id.vDivide)!!
        ViewUtils.setVisible(
            vDivide,
            !manageMode
        )
        ViewUtils.setOnClickListener(clCheckbox, AIDrawImageClickHandler1(vh, this, data, position))
        ViewUtils.setOnClickListener(checkBox, AIDrawImageClickHandler2(vh, this, data, position))

        val tvInfo = vh.itemView.findViewById<TextView>(R.id.tvInfo)!!
        // Example: image_count 4 and size "512x512" give "4张  512x512".
        tvInfo.text = data.image_count.toString()+"张  "+data.size

        val drawImageView=vh.itemView.findViewById<AIDrawImageListView>(R.id.drawImageView)!!

        // A tap on an image of the strip reports false (open the images), a checkbox toggle
        // reports true (selection changed).
        drawImageView.bindImages(data, manageMode, data.selected, AIDrawImageDeselectHandler(this, data, position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val inflate = layoutInflater.inflate(R.layout.item_ai_draw_list, parent, false)
        return ContainerViewHolder(inflate)
    }

    /**
     * With clearOld false the items are appended without a duplicate check; all rows are rebound
     * either way.
     */
    fun replaceItems(list: List<AIDrawImageData>,clearOld:Boolean) {
        if(clearOld)aiDrawList.clear()
        aiDrawList.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * A selected record is dropped whole; any other record loses only its flagged images and stays
     * even if res_rel becomes empty.
     */
    fun removeSelected() {
        val removeList = ArrayList<AIDrawImageData>()
        for (data in aiDrawList) {
            if (data.selected) {
                removeList.add(data)
            } else {
                // Flagged images are collected from a copy and removed afterwards, so res_rel is
                // not changed while it is iterated.
                val copyItems=ArrayList<ImageData>(data.res_rel)
                val copyList=ArrayList<ImageData>()
                copyItems.forEach {
                    if(it.selected){
                        copyList.add(it)
                    }
                }
                data.res_rel.removeAll(copyList)
            }
        }
        aiDrawList.removeAll(removeList)
        notifyDataSetChanged()
    }

    /**
     * A selected record adds all its image ids whatever their flags; any other record adds only
     * its flagged images. Example: A selected with 3 images and B with 1 of 2 flagged give 4 ids.
     */
    fun getSelectedIds(): ArrayList<String>{
        val ids = ArrayList<String>()
        for(item in aiDrawList){
           if(item.selected){
               item.res_rel.forEach {
                   ids.add(it.id)
               }
           }else{
               item.res_rel.forEach {
                   if(it.selected) {
                       ids.add(it.id)
                   }
               }
           }
        }
        return ids
    }

    fun isAllSelected(): Boolean {
        return allSelected
    }

    fun setListener(listener: AIDrawSelectionListener) {
        this.listener = listener
    }


    /**
     * Applies the new value to every record and image and calls no listener, so the caller updates
     * the select-all label.
     */
    fun toggleSelectAll() {
        allSelected = !allSelected
        for (data in aiDrawList) {
            data.selected=allSelected
            data.res_rel.forEach {
                it.selected=allSelected
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Both the item-level flags and the image-level flags in res_rel are cleared here.
     */
    fun setManageMode(enter: Boolean) {
        manageMode = enter
        // Reset both on entering and on leaving manage mode.
        if (allSelected) {
            allSelected = false
        }
        for (data in aiDrawList) {
            data.selected=(false)
            data.res_rel.forEach {
                it.selected=false
            }
        }
        notifyDataSetChanged()
    }

    internal fun toggleItemSelection(
        data: AIDrawImageData,
        ivSelect: AIDrawImageListView,
        checkBox: CheckBox,
        position: Int
    ) {
        data.selected=(!data.selected)
        // Example: records of 3 and 2 images with only the first selected give 3 of 5, so false;
        // both selected give 5 of 5, so true.
        val selectedIds = getSelectedIds()
        // selected ids are image ids, so compare against the total image count
        allSelected = (selectedIds.size == aiDrawList.sumOf { it.res_rel.size })
        // The row's views are set in place rather than rebinding the row, then listener is told
        // with true.
        ivSelect.setAllSelected(data.selected,true)
        checkBox.isChecked=(data.selected)
        if (listener != null) {
            listener!!.onItemSelectChanged(data, position, true)
        }
    }

    interface AIDrawSelectionListener {
        fun onItemSelectChanged(item: AIDrawImageData,position: Int,isClickImage:Boolean)
    }


}
