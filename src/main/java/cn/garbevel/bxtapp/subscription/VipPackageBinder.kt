/*
 * Shows a row of VIP packages as a three-column grid. The binder creates one shared ItemAdapter
 * that every row it inflates uses. The adapter draws each PackageInfo, highlights the selected
 * one, and runs a countdown for a hot package. A tap moves the highlight after a short delay and
 * calls the binder's callback right away. setCallback must be called before the first tap.
 */
package cn.garbevel.bxtapp.subscription

import app.log.AppLogger
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.aichat.disableItemAnimations
import cn.garbevel.bxtapp.aichat.dpToPx
import cn.garbevel.bxtapp.aichat.ifNotNull
import cn.garbevel.bxtapp.data.model.PackageInfo
import cn.garbevel.bxtapp.data.model.PackageListData
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.BaseItemBinder
import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.imageloader.ImageSource
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.android.synthetic.main.item_package.*
import kotlinx.android.synthetic.main.item_package_list.*
import java.util.Timer

class VipPackageBinder(private val context: Context) : BaseItemBinder<PackageListData, RecyclerView.ViewHolder>() {

    /**
     * This must be set through setCallback before any tap, or reading this lateinit property
     * throws.
     */
    private lateinit var callback: OnPackageClickListener

    /**
     * A single adapter instance is shared by every row this binder creates, so each bind replaces
     * the same package list.
     */
    private var itemAdapter = ItemAdapter(context)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.item_package_list, parent, false)
        val vh = ContainerViewHolder(itemView)
        val rv = vh.rvPackage
        rv.layoutManager = GridLayoutManager(context, 3)
        vh.rvPackage.adapter = itemAdapter
        vh.rvPackage.disableItemAnimations()
        itemAdapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, packageInfo: PackageInfo) {
                // The highlight moves 20 ms later on the grid's message queue, so the callback
                // below runs before the selection changes.
                vh.rvPackage.postDelayed({
                    try {
                        itemAdapter.setSelectedPosition(position)
                    }
                    catch (e: Exception) {
                        AppLogger.e("error: $e")
                    }
                }, 20)
                callback.onPackageClick(position, packageInfo)
            }
        })
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: PackageListData) {
        holder as ContainerViewHolder
        item as PackageListData
        // Replaces the whole package list of the shared adapter with this row's packages.
        itemAdapter.setPackages(item.packageInfo)
    }

    fun setCallback(callback: OnPackageClickListener) {
        this.callback = callback
    }

    fun stopCountdown() {
        itemAdapter.stopCountdown()
    }

    class ItemAdapter(context: Context) : BaseListAdapter<PackageInfo, RecyclerView.ViewHolder>(context) {

        interface OnItemClickListener {
            fun onItemClick(position: Int, packageInfo: PackageInfo)
        }

        private lateinit var onItemClickListener: OnItemClickListener

        /**
         * The selection starts at 0, so the first package is highlighted before any tap.
         */
        private var selectedPosition = 0

        /**
         * Only one Timer is held, so binding a new hot item stops the countdown that was already
         * running.
         */
        private var countdownTimer: Timer? = null

        private val spanCount = 3

        private val itemSpacing = dpToPx(12)

        private val edgeMargin = dpToPx(12)

        /**
         * Subtraction binds after the product here, so the term is (itemSpacing * 3) - 1. If
         * dpToPx(12) gave 36 on a 1080 px screen, the width would be (1080 - 72 - 107) / 3 = 300.
         */
        private val itemWidth = (ScreenUtils.getScreenWidth() - edgeMargin * 2 - (itemSpacing * spanCount - 1)) / spanCount

        private val packages = mutableListOf<PackageInfo>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_package, parent, false)
            return PackageViewHolder(itemView)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            viewHolder as ContainerViewHolder
            val pkg = getItem(position) as PackageInfo

            val imgPkg = viewHolder.ivPackage
            imgPkg.layoutParams.width = itemWidth
            // These are the unselected colours and background. The block below swaps in the
            // selected ones only for selectedPosition.
            var resId = R.drawable.bg_package_border_radius_15
            var colorType = R.color.white
            var colorPrice = R.color.vip_price_color
            var colorOneDay = R.color.market_price_color
            val colorRealPrice = R.color.market_price_color

            if (selectedPosition == position) {
                resId = R.drawable.bg_package_radius_15
                colorType = R.color.black
                colorPrice = R.color.package_selected
                colorOneDay = R.color.package_selected
            }
            ImageLoaderHolder.getImageLoader().displayRequest(imgPkg, ImageSource.ofResource(resId))
            val tvPrice = viewHolder.tvPrice
            tvPrice.text = "￥" + pkg.price
            val tvType = viewHolder.tvType
            tvType.text = pkg.title
            val tvRealPrice = viewHolder.tvRealPrice
            tvRealPrice.text = "￥" + pkg.market_price
            val tvOneDay = viewHolder.tvPriceOneDay
            tvOneDay.text = pkg.desc
            viewHolder.tvPriceOneDay.setTextColor(ColorUtils.getColor(colorOneDay))
            viewHolder.tvType.setTextColor(ColorUtils.getColor(colorType))
            viewHolder.tvPrice.setTextColor(ColorUtils.getColor(colorPrice))
            viewHolder.tvRealPrice.setTextColor(ColorUtils.getColor(colorRealPrice))

            // Only a package with a non-null hot value shows the countdown area.
            if (pkg.hot != null) {
                val clHot = viewHolder.clHot
                clHot.visible()
                val vipLimitTime = AppContext.storageManager.stableStorage().getInt("hot_vip_limit_time", 0)
                // milliseconds left until the hot offer expires
                val goodsEndTime = AppContext.storageManager.stableStorage().getLong("hot_vip_start_time", 0) + vipLimitTime * 60 * 60 * 1000 - System.currentTimeMillis()
                // An offer that has already ended starts no timer, but its countdown area is still
                // shown.
                if (goodsEndTime >= 0) {
                    val timeView = viewHolder.tvTimer
                    // Every bind of a hot item makes a new Timer thread, so the earlier one is
                    // cancelled first.
                    countdownTimer.ifNotNull { it.cancel() }

                    val seconds = (goodsEndTime / 1000).toInt()
                    val timer = Timer("Countdown Timer")

                    // The first tick runs at once and later ticks run every 1000 ms. The 5400
                    // seconds above first show as 01:29:59.
                    timer.scheduleAtFixedRate(CountdownTask(seconds, timeView), 0, 1000)
                    countdownTimer = timer
                }
            }

            val clItemRoot = viewHolder.clItemRoot
            clItemRoot.onClick {
                resId = R.drawable.bg_package_radius_15
                colorType = R.color.black
                colorPrice = R.color.package_selected
                colorOneDay = R.color.package_selected
                // The position and package passed here are the ones captured when this holder was
                // bound.
                onItemClickListener.onItemClick(position, pkg)
            }

        }

        override fun getItemCount(): Int = packages.size

        override fun getItem(position: Int): PackageInfo? {
            // This throws for an index outside the list. The list holds only non-null entries, so
            // the result is never null.
            return packages[position]
        }

        fun setPackages(packages: List<PackageInfo>) {
            this.packages.clear()
            // The entries are copied into the adapter's own list, so later changes to the caller's
            // list do not show until this method is called again.
            this.packages.addAll(packages)
            notifyDataSetChanged()
        }

        fun setOnItemClickListener(listener: OnItemClickListener) {
            onItemClickListener = listener
        }

        fun stopCountdown() {
            // This stops the running countdown, but the reference is kept.
            countdownTimer?.cancel()
        }

        fun setSelectedPosition(position: Int) {
            val oldPosition = this.selectedPosition
            // Choosing the same position again rebinds nothing.
            if (oldPosition == position) return
            this.selectedPosition = position

            // Both rows are rebound: the old one loses the highlight and the new one gains it.
            notifyItemChanged(oldPosition)
            notifyItemChanged(position)
        }

        class PackageViewHolder(containerView: View) : ContainerViewHolder(containerView)
    }

    interface OnPackageClickListener {
        fun onPackageClick(position: Int, packageInfo: PackageInfo)
    }
}
