/*
 * Inflates a settings row and fills its title and icon from the SettingItemStyle attributes given
 * in XML, keeping the layout's own defaults where an attribute is absent.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import cn.garbevel.bxtapp.main.R

class SettingItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet, 0) {
    private var title: String? = null
    @DrawableRes
    private var iconRes: Int = 0
    init {
        // Inflation has to come first so that tvTitle and ivIcon exist for the lookups below.
        inflate(context, R.layout.item_setting_view, this)
        context.obtainStyledAttributes(attributeSet, R.styleable.SettingItemStyle).apply {
            title = getString(R.styleable.SettingItemStyle_app_item_title)
            iconRes = getResourceId(R.styleable.SettingItemStyle_app_item_src, 0)
            title?.let { findViewById<TextView>(R.id.tvTitle).text = it }
            // A zero id means no icon attribute was given, so the layout's image is kept.
            if (iconRes != 0)
                findViewById<ImageView>(R.id.ivIcon).setImageResource(iconRes)
            // The TypedArray is recycled once its values have been read, and it is not touched
            // afterwards.
            recycle()
        }
    }
}
