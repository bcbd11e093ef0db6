/*
 * Binds each SharePlatform to a row, setting its name, its icon, a theme ripple background and the
 * icon margins. A click on the row passes the item to onSelectedPlatform. Rows whose code is -1
 * are still bound but hidden.
 */
package com.app.base.widget.dialog

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.garbevel.bxtapp.aichat.dpToPx
import com.android.base.adapter.BaseSingleTypeAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.app.base.R

/**
 * 平台分享适配器
 */
class PlatformAdapter(context: Context, list: List<SharePlatform>, private val onSelectedPlatform: (SharePlatform) -> Unit) : BaseSingleTypeAdapter<SharePlatform>(context, list) {

    override fun bindItemView(viewHolder: ContainerViewHolder, item: SharePlatform) {
        viewHolder.itemView.findViewById<TextView>(R.id.tvShareText)!!.text = item.name
        viewHolder.itemView.setOnClickListener {
            onSelectedPlatform.invoke(item)
        }
        viewHolder.itemView.findViewById<ImageView>(R.id.ivShareIcon)!!.setImageResource(item.iconResId)

        // Resolves the theme's selectableItemBackground. If that throws, 0 is used, and
        // setBackgroundResource(0) removes the background.
        val resId = try {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            outValue.resourceId
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0
        }
        viewHolder.itemView.setBackgroundResource(resId)
        val params = viewHolder.itemView.findViewById<ImageView>(R.id.ivShareIcon)!!.layoutParams as ConstraintLayout.LayoutParams
        // The first row gets a 16dp left margin and the others 18dp; the right margin is 18dp
        // everywhere. Both margins are written in each branch because a holder can be rebound at
        // another position.
        if (viewHolder.adapterPosition == 0) {
            params.leftMargin = dpToPx(16)
            params.rightMargin = dpToPx(18)
        } else {
            params.leftMargin = dpToPx(18)
            params.rightMargin = dpToPx(18)
        }

        // Visibility is set on every bind, so a reused row can be shown again.
        ViewUtils.setVisible(viewHolder.itemView, item.code != -1)
    }

}
