/*
 * Shows Country rows in a RecyclerView and reports taps to a registered listener. replaceItems
 * swaps the whole internal list and redraws it. onCreateViewHolder inflates each row, and
 * onBindViewHolder fills in its name, its "+code" label and its divider. A code of 0 marks a row
 * with a blank number, a hidden divider and no response to taps. setRegionSelectListener must be
 * called before any row with a nonzero code is tapped, because the listener is lateinit and would
 * throw if unset.
 */
package cn.garbevel.bxtapp.bindPhone.region

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garbevel.bxtapp.bindPhone.R
import cn.garbevel.bxtapp.bindPhone.data.Country

import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder

class RegionAdapter(context: Context) : BaseListAdapter<Country, RecyclerView.ViewHolder>(context) {

    /**
     * This is the adapter's own copy of the rows, and getItemCount and binding read only from this
     * list.
     */
    private val items = ArrayList<Country>()
    private lateinit var onItemClickListener: RegionSelectListener

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always builds a RegionViewHolder.
        holder as ContainerViewHolder

        val country = items[position]
        holder.findCachedView(R.id.itemPhoneRegionTitleTv)!!.let {
            (it as TextView).text = country.name
            // For example, code 86 shows "+86" and the divider, while code 0 clears both; the else
            // branch is needed because recycled views keep their old text and visibility.
            if (country.code != 0) {
                holder.findCachedView(R.id.itemPhoneRegionNumberTv)!!.let {
                    (it as TextView).text = "+"+country.code.toString()
                }
                holder.findCachedView(R.id.itemPhoneRegionLineView)!!.let {
                    it.visibility = View.VISIBLE
                }
            }else{
                holder.findCachedView(R.id.itemPhoneRegionNumberTv)!!.let {
                    (it as TextView).text = ""
                }
                holder.findCachedView(R.id.itemPhoneRegionLineView)!!.let {
                    it.visibility = View.GONE
                }
            }
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (country.code != 0) {
                    // adapterPosition is read when the tap happens, so it reflects the row's
                    // current position.
                    onItemClickListener.onRegionSelected(country, holder.adapterPosition)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RegionViewHolder(inflater.inflate(R.layout.bind_phone_item_region_layout, parent, false))
    }

    /**
     * The given list is copied, so later changes to it don't reach the adapter until this is
     * called again.
     */
    fun replaceItems(list: List<Country>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    fun setRegionSelectListener(listener: RegionSelectListener) {
        onItemClickListener = listener
    }

    class RegionViewHolder(containerView: View) : ContainerViewHolder(containerView)

    public interface RegionSelectListener {
        fun onRegionSelected(item: Country, adapterPosition: Int)
    }

}
