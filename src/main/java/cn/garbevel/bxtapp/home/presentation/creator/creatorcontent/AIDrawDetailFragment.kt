/*
 * Shows one AI drawing result: a transparent navigation bar titled with the prompt, the prompt
 * text and a two-column grid of thumbnails. initScale reads the stored AIDrawImageData, sets the
 * adapter's aspect ratio from its size string before handing over the images, and registers a
 * gallery preview listener. ImageItemAdapter sizes each cell from the screen width and that ratio,
 * loads the thumbnail URL and forwards taps with the position and ImageData. Both view holders
 * look views up through a lazily built map from view id to view.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import cn.garbevel.bxtapp.aichat.dpToPx
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.home.presentation.creator.data.AIDrawImageData
import cn.garbevel.bxtapp.home.presentation.creator.data.ImageData
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.StoredValueProperty
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.AppNavigationBar
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import app.log.AppLogger

class AIDrawDetailFragment : BaseFragment(){

    /**
     * Backed by StoredValueProperty under the key "ai_draw_image_data". When it is null, the title
     * and prompt are not set and the grid gets no layout manager or adapter.
     */
    private var imageData: AIDrawImageData? by StoredValueProperty("ai_draw_image_data")
    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached.
     */
    internal val imageItemAdapter: ImageItemAdapter by lazy { ImageItemAdapter(requireContext()) }

    override fun initScale(view: View, savedInstanceState: Bundle?) {
        super.initScale(view, savedInstanceState)
        // The !! throws if the layout has no view with this id.
        val navigationBar = requireView().findViewById<AppNavigationBar>(R.id.drawDetailNavBar)!!
        navigationBar.setLeftVisible(true)
        imageData?.let { bean->
            navigationBar.setTitle(bean.prompt)
        }

        navigationBar.setNavBarBackground(Color.TRANSPARENT)
        navigationBar.setLeftClickListener(AIDrawDetailBackListener(this))
        imageData?.let {bean->
            val tvPrompt = requireView().findViewById<TextView>(R.id.tvPrompt)!!
            tvPrompt.text = bean.prompt
            val rvImages = requireView().findViewById<RecyclerView>(R.id.rvImages)!!
            // Two grid columns, matching the adapter's columnCount, which divides the screen width
            // for each cell.
            rvImages.layoutManager = GridLayoutManager(requireContext(), 2)
            rvImages.adapter = imageItemAdapter
            // Must run before setImages, because setImages triggers the redraw that reads
            // aspectRatio for each cell height.
            imageItemAdapter.setAspectRatioFromSize(bean.size)
            imageItemAdapter.setImages(bean.res_rel)
        }

        // The bind-time click lambdas read onItemClickListener only when tapped, so registering it
        // after setImages still reaches every row.
        imageItemAdapter.setOnItemClickListener(GalleryPreviewListener(this))

    }

    override fun isFullScreen(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun getViewContent(): Any {
        return R.layout.fragment_ai_draw_detail
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 图片适配器类
     * 负责将图片列表展示在GridRecyclerView中
     * 处理图片的加载、点击事件和尺寸适配
     */
    class ImageItemAdapter(context: Context) : BaseListAdapter<Any, RecyclerView.ViewHolder>(context) {
        // GridLayout固定为2列
        private val columnCount = 2
        // 图片之间的间距，通过dp转px确保设备适配
        private val itemSpacing = dpToPx(12)
        // 容器左右边距
        private val edgePadding = dpToPx(6)
        // 计算每个图片项的宽度，平分屏幕宽度并减去间距
        private val itemWidth = (ScreenUtils.getScreenWidth() - edgePadding * 2 - (itemSpacing * columnCount - 1)) / columnCount

        // 图片数据列表
        private var images: MutableList<ImageData> = mutableListOf()
        // 图片宽高比，默认为1:1
        private var aspectRatio: Float = 1f
        // 图片点击事件监听器
        private lateinit var onItemClickListener: OnImageClickListener

        /**
         * 获取指定位置的图片数据
         * @param position 图片位置
         * @return 图片数据对象
         */
        override fun getItem(position: Int): Any? {
            // Indexes the backing list directly; an out-of-range position throws.
            return images[position]
        }

        /**
         * 获取图片总数
         * @return 图片列表大小
         */
        override fun getItemCount(): Int {
            return images.size
        }

        /**
         * 获取完整的图片数据列表
         * @return 图片数据列表
         */
        override fun getItems(): MutableList<ImageData> {
            // Returns the internal list itself, so callers who change it alter the adapter's data
            // without any redraw.
            return images
        }

        /**
         * 绑定视图持有者
         * 功能：
         * 1. 设置图片尺寸（根据宽高比计算）
         * 2. 加载图片网络资源
         * 3. 设置点击事件处理
         * @param holder 视图持有者
         * @param position 当前位置
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val ch = holder as ContainerViewHolder
            // position indexes images directly, so the list and the grid must stay in step through
            // setImages.
            val item = images[position] // 获取当前位置的图片数据

            // 获取图片视图并设置尺寸
            val ivImage = ch.findCachedView(R.id.ivImage) as ShapeableImageView
            // Height is width divided by aspectRatio, truncated. For example, with width 500 and
            // size "200x100" the ratio is 2.0 and the height is 250.
            val layoutParams = ivImage.layoutParams
            layoutParams.width = itemWidth
            // 高度根据宽度和宽高比计算
            layoutParams.height = (layoutParams.width / aspectRatio).toInt()

            // 将计算后的尺寸保存回数据对象
            item.width = layoutParams.width
            // Writing the displayed size back into the ImageData means the click listener receives
            // the on-screen dimensions along with the item.
            item.height = layoutParams.height

            // 加载网络图片
            ImageLoaderHolder.getImageLoader().displayUrl(ch.findCachedView(R.id.ivImage) as ShapeableImageView, item.thumb_url)
            // 设置图片点击事件
            ViewUtils.onClick(ch.findCachedView(R.id.ivImage) as ShapeableImageView) {
                // Captures the bound position and item; setImages redraws all rows, so these stay
                // current after a data swap.
                onItemClickListener.onItemClick(position, item)
            }
            // Logs each bind with its position and the current item count.
            AppLogger.log("<<<<<<<" + position + " size=" + itemCount)
        }

        /**
         * 创建视图持有者
         * @param parent 父容器
         * @param viewType 视图类型
         * @return 新创建的视图持有者
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 从布局文件创建视图持有者
            return ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_detail, parent, false))
        }

        /**
         * 设置图片数据列表并刷新
         * @param data 图片列表
         */
        fun setImages(data: List<ImageData>) {
            // Replaces the list rather than appending, then redraws all rows.
            images.clear() // 清空现有数据
            images.addAll(data) // 添加新数据
            notifyDataSetChanged() // 通知数据变化
        }

        /**
         * 根据尺寸字符串计算图片宽高比
         * @param size 尺寸字符串，格式为"宽x高"（如"100x150"）
         */
        fun setAspectRatioFromSize(size: String) {
            // "768x1024" splits into "768" and "1024", giving 0.75. Without an "x", ss[1] throws,
            // and non-numeric parts throw NumberFormatException. Both are caught and logged,
            // keeping the previous ratio, 1 by default.
            val ss = size.split("x") // 分割宽度和高度
            // The division is in float, so a height part of "0" gives Infinity rather than an
            // exception, and every cell height then becomes 0.
            try {
                // 计算宽高比并转换为浮点数
                aspectRatio = (ss[0].toInt() * 1.0f / ss[1].toInt())
            }catch (e:Exception){
                AppLogger.log("error: $e")
            }
        }

        /**
         * 设置图片点击事件监听器
         * @param listener 点击事件监听器
         */
        fun setOnItemClickListener(listener: OnImageClickListener) {
            // Must be called before any image is tapped, since the lateinit field throws
            // UninitializedPropertyAccessException if read while unset.
            this.onItemClickListener = listener
        }

        /**
         * 图片点击事件接口
         */
        interface OnImageClickListener {
            /**
             * 图片点击事件回调
             * @param position 点击的图片位置
             * @param data 点击的图片数据
             */
            fun onItemClick(position: Int, data: ImageData)
        }

        /**
         * 图片视图持有者
         * 缓存图片项视图，提高滚动性能
         */
       class ImageViewHolder(containerView: View) : ContainerViewHolder(containerView) {
            // 视图缓存，存储已查找的视图
            private var viewCache: HashMap<Int, View?>? = null

            /**
             * 重写findCachedView方法，实现视图缓存机制
             * 首次查找视图时会将其缓存，后续直接从缓存中获取
             * @param id 视图ID
             * @return 查找到的视图
             */
            override fun findCachedView(id: Int): View? {
                // 首次调用时初始化缓存
                if (viewCache == null) {
                    // The map is created on the first lookup, so each holder builds its own cache.
                    viewCache = hashMapOf()
                }

                // 从缓存中获取视图
                var v = viewCache!![id]
                // Only non-null views are ever stored, because a failed lookup returns before the
                // put; a missing id is searched again each time.
                if (v == null) {
                    // 如果缓存中没有，则从容器视图中查找
                    v = containerView?.findViewById(id) ?: return null
                    // 将查找到的视图加入缓存
                    viewCache!![id] = v
                }
                // Later binds of this holder reuse the cached view instead of calling findViewById
                // again.
                return v
            }
        }
    }

}
