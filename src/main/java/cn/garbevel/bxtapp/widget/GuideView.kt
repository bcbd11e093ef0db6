/*
 * Inflates a tip screen with a background image and a next button, loads the image from either a
 * drawable resource or a URL, and passes taps on the next button to a listener the caller
 * supplies.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.garbevel.bxtapp.main.R
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.imageloader.ImageSource
import com.android.base.utils.android.views.onClick

class GuideView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet, 0) {
    init {
        inflate(context, R.layout.guide_view, this)
    }
    /**
     * Wires the next button before loading the image; the caller's listener, not this view,
     * decides what a tap does.
     */
    fun setData(imgUrl: Any, onClickListener: OnClickListener) {
        findViewById<TextView>(R.id.tvNext).onClick {
            onClickListener.onClick(this)
        }
        setImage(imgUrl)
    }
    fun setImage(imgUrl: Any) {
        // An Int is taken as a drawable resource id and a String as a URL; any other type matches
        // no branch and leaves the image as it was.
        when (imgUrl) {
            is Int -> {
                ImageLoaderHolder.getImageLoader().displayRequest(findViewById<ImageView>(R.id.ivTipsBg), ImageSource.ofResource(imgUrl))
            }
            is String -> {
                ImageLoaderHolder.getImageLoader().displayUrl(findViewById<ImageView>(R.id.ivTipsBg), imgUrl)
            }
        }
    }
}
