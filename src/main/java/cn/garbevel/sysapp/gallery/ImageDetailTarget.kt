/*
 * Glide target that shows a loaded image in the fragment's SubsamplingScaleImageView and tells the
 * fragment's callback how the load went. A failure resumes the postponed enter transition and
 * reports onPageLost, and a load start reports onExit. On success the image is shown, then the
 * transition is resumed and onPageReady is sent.
 */
package cn.garbevel.sysapp.gallery

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.app.ActivityCompat
import com.android.base.utils.android.views.ViewUtils
import com.app.base.R
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.tencent.bugly.crashreport.CrashReport

class ImageDetailTarget(private val fragment: ImageDetailFragment) : CustomTarget<Drawable>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The activity may be null once the fragment is detached; the call is then skipped.
        fragment.activity?.let { ActivityCompat.startPostponedEnterTransition(it) }
        super.onLoadFailed(errorDrawable)
        fragment.callback?.let {
            it.onPageLost()
        }
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        fragment.callback?.let {
            it.onExit()
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val drawable = resource
        // With no view or image view, nothing is shown and neither the transition nor onPageReady
        // is triggered.
        if (fragment.view?.findViewById<SubsamplingScaleImageView>(R.id.galleryImage) != null) {
            fragment.requireView().findViewById<SubsamplingScaleImageView>(R.id.galleryImage)!!.let {
                ViewUtils.show(it)
                // Only a GIF's first frame or a plain bitmap can be shown. Any other drawable
                // gives null, so no image is set, but the transition and onPageReady still run.
                val copy = when (drawable) {
                    is GifDrawable -> {
                        drawable.firstFrame
                    }
                    is BitmapDrawable -> {
                        drawable.bitmap
                    }
                    else -> null
                }?.let {
                    // Makes a mutable RGB_565 copy. If copying throws, for example when out of
                    // memory, the error is reported as a caught exception and the original bitmap
                    // is used.
                    try {
                        it.copy(Bitmap.Config.RGB_565, true)
                    } catch (e: Throwable) {
                        val exception = RuntimeException("ImageDetailFragment bitmap copy OOM", e)
                        CrashReport.postCatchedException(exception)
                        it
                    }
                }
                copy?.apply {
                    val screenWidth = ScreenUtils.getScreenWidth().toFloat()
                    val screenHeight = ScreenUtils.getScreenHeight().toFloat()
                    val width = this.width.toFloat()
                    val height = this.height.toFloat()
                    // Scale fits the screen height on a landscape screen and the width otherwise.
                    // For example, a 1080 × 2340 screen with a 1000 × 5000 image gives 1080 / 1000
                    // = 1.08.
                    val scale = if (screenWidth / screenHeight > 1) {
                        screenHeight / height
                    } else {
                        screenWidth / width
                    }
                    // An image at least screen-tall and proportionally taller than the screen
                    // opens at the scale above, anchored at the top-left. Smaller or wider images
                    // use the view's default fit and double-tap zoom style 3.
                    if (height >= screenHeight && height * 1f / width >= screenHeight * 1f / screenWidth) {
                        fragment.requireView().findViewById<SubsamplingScaleImageView>(R.id.galleryImage)!!.setImage(ImageSource.bitmap(this), null, ImageViewState(scale, PointF(0f, 0f), 0))
                    } else {
                        fragment.requireView().findViewById<SubsamplingScaleImageView>(R.id.galleryImage)!!.setImage(ImageSource.bitmap(this), null, null)
                        fragment.requireView().findViewById<SubsamplingScaleImageView>(R.id.galleryImage)!!.setDoubleTapZoomStyle(3)
                    }
                }
            }
            ActivityCompat.startPostponedEnterTransition(fragment.requireActivity())
            fragment.callback?.onPageReady()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        //DO NOTHING
    }
}
