/*
 * Row view with a title and a value text. The title and an optional value color come from XML
 * attributes read once at inflation, and bindValue later sets the value text and its click
 * handler.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.garbevel.bxtapp.main.R

import com.android.base.utils.android.views.setClickAction
import com.blankj.utilcode.util.ColorUtils

class UserInfoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private var valueColor: Int = 0
    private var title: String? = null

    init {
        View.inflate(context, R.layout.item_user_info, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserItemStyle)
        title = typedArray.getString(R.styleable.UserItemStyle_app_text_title)
        // This is read as a resource id, not a color. A value of 0 means the attribute is absent,
        // and the default text color stays.
        valueColor = typedArray.getResourceId(R.styleable.UserItemStyle_app_text_color, 0)
        // The TypedArray is recycled as soon as both attributes are read.
        typedArray.recycle()
        title?.apply {
            findViewById<TextView>(R.id.tvTitle).text = this
        }
        if (valueColor != 0) {
            findViewById<TextView>(R.id.tvValue).setTextColor(ColorUtils.getColor(valueColor))
        }
    }

    /**
     * Each call replaces the previous click action. Without onClick, NoOpClickAction makes clicks
     * do nothing.
     */
    fun bindValue(text: String, onClick: () -> Unit = NoOpClickAction) {
        findViewById<TextView>(R.id.tvValue).text = text
        findViewById<TextView>(R.id.tvValue).setClickAction {
            onClick()
        }
    }

    private object NoOpClickAction : () -> Unit {
        override operator fun invoke() {}
    }
}
