package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.widget.TextView

import cn.garbevel.bxtapp.home.presentation.creator.data.AIDrawImageData
import cn.garbevel.bxtapp.home.presentation.creator.data.toMixMedia
import cn.garbevel.bxtapp.main.R
import cn.garbevel.sysapp.gallery.GalleryActivity

import com.app.base.data.api.MixMedia

class AIDrawListSelectionListener(private val fragment: AIDrawListFragment) :
    AIDrawListAdapter.AIDrawSelectionListener {
    override fun onItemSelectChanged(item: AIDrawImageData, position: Int, isClickImage: Boolean) {
        // true comes from a selection toggle and only refreshes the select-all label.
        if (isClickImage) {
            val allSelected = fragment.adapter.isAllSelected()
            val tvAll = fragment.requireView().findViewById<TextView>(R.id.tvAll)!!
            tvAll.setText(if (allSelected) "取消全选" else "全选")
            return
        }
        // false comes from a tap on the image strip and opens the gallery over this item's images,
        // with downloads enabled.
        val dataList = ArrayList<MixMedia>()
        for (rel in item.res_rel) {
            dataList.add(rel.toMixMedia())
        }
        val builder = GalleryActivity.Builder()
        builder.setMediaList(dataList)
        builder.setPosition(position)
        builder.setCanDownload(true)
        builder.start(fragment.requireActivity())
    }
}
