/*
 * Shows a setting row: the app_item_title XML attribute fills tvStart, and setValue fills tvEnd
 * and gives it a click action.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.util.AttributeSet
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.doOnClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import kotlinx.android.synthetic.main.item_chat_setting_view.view.*

class ChatSettingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : QMUIRoundLinearLayout(context, attrs, 0) {

    private var title: String? = null

    init {
        inflate(context, R.layout.item_chat_setting_view, this)

        val obtain = context.obtainStyledAttributes(attrs, R.styleable.SettingItemStyle)
        title = obtain.getString(R.styleable.SettingItemStyle_app_item_title)
        // The title string is read out before the typed array is recycled, because a recycled
        // array must not be read.
        obtain.recycle()

        tvStart.text = title ?: ""

    }

    // Each call sets tvEnd's text and click action again, and the default action does nothing.
    fun setValue(value: String, onClick: () -> Unit = {}) {
        tvEnd.text = value
        tvEnd.doOnClick {
            onClick()
        }
    }
}
