/*
 * Inflates the auto_scroll_dan_mu_view layout into this ConstraintLayout and adds no behavior of
 * its own.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cn.garbevel.bxtapp.main.R

class AutoScrollDanMuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.auto_scroll_dan_mu_view, this)
    }


}
