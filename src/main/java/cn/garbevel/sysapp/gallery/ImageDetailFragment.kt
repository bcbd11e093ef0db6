/*
 * Fragment for one gallery page: it shows a zoomable image and forwards taps and long presses to
 * dragListener. The image urls and the index come from stored argument values. In initScale the
 * image view is configured, and once per created view Glide loads the full image into
 * ImageDetailTarget, with the thumbnail request shown until it arrives. When the hosting
 * GalleryActivity reports isWrapper(), taps and long presses are left unhandled.
 */
package cn.garbevel.sysapp.gallery

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.StoredValueProperty
import com.app.base.R
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.AppLogger as Logger

class ImageDetailFragment : BaseFragment(), View.OnClickListener,
    View.OnLongClickListener {
    var dragListener: DragViewPager.DragListener? = null
    private var mImageUrl: String by StoredValueProperty("url")
    private var mImageThumbUrl: String by StoredValueProperty("url_thumb")
    private var mCurrentIndex: Int by StoredValueProperty("index")
    /**
     * Copied from GalleryActivity.isWrapper() in initScale, and stays false for any other host.
     */
    private var galleryMode: Boolean = false
    internal var callback: DetailCallback? = null
    private var imageRequested = false

    override fun getViewContent(): Any {
        return R.layout.image_detail_fragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val currentActivity = activity
        // The host is kept only when it implements DetailCallback, and the reference is cleared on
        // detach.
        if (currentActivity is DetailCallback) {
            callback = currentActivity
        }
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun initScale(view: View, savedInstanceState: Bundle?) {
        super.initScale(view, savedInstanceState)
        val currentView = requireView()
        if (activity is GalleryActivity) {
            galleryMode = (activity as GalleryActivity).isWrapper()
        }
        currentView.findViewById<SubsamplingScaleImageView>(R.id.galleryImage)!!.apply {
            setMaxScale(15f)
            setZoomEnabled(true)
            setMinimumScaleType(3)
            setOnClickListener(this@ImageDetailFragment)
            setOnLongClickListener(this@ImageDetailFragment)
        }

        // This flag prevents a second Glide request for the same view. onDestroyView resets it, so
        // a recreated view loads again.
        if (!imageRequested) {
            imageRequested = true
            val currentActivity = activity
            if (currentActivity != null) {
                val thumb = Glide.with(currentActivity).load(mImageThumbUrl)
                val load = Glide.with(currentActivity).load(mImageUrl).thumbnail(thumb)
                load.into(ImageDetailTarget(this))
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(v: View?) {
        if (!galleryMode) dragListener?.onTap()
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning false leaves the long press unconsumed, which happens in gallery mode or when
        // there is no listener.
        if (galleryMode) return false
        dragListener?.let {
            it.onLongPress(mCurrentIndex)
            return true
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.AppLogger.log(">>>>onConfigurationChanged.orientation=${newConfig.orientation}")
        // The reset runs 50 ms later in the lifecycle scope, after this callback returns, and
        // re-fits the image to the view.
        lifecycleScope.launch {
            delay(50)
            view!!.findViewById<SubsamplingScaleImageView>(R.id.galleryImage)!!.resetScaleAndCenter()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        imageRequested = false
    }

    interface DetailCallback {
        fun onExit()

        fun onPageReady()

        fun onPageLost()
    }
}
