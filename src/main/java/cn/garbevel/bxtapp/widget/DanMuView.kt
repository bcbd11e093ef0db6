/*
 * Inflates a row with a round avatar and a user-name line, fills both from a DanMuData through
 * setData, and reports how wide that line draws.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.garbevel.bxtapp.aichat.dpToPxForView
import cn.garbevel.bxtapp.data.model.DanMuData
import cn.garbevel.bxtapp.main.R
import com.android.base.imageloader.ImageLoaderHolder
import de.hdodenhof.circleimageview.CircleImageView

class DanMuView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle) {
    private var userText = ""
    init {
        inflate(context, R.layout.dan_mu_view, this)
    }
    /**
     * Measures userText with the name TextView's paint, adds 36dp and 8dp, and truncates to Int;
     * before setData, userText is empty, so only the 44dp remain.
     */
    fun getNameWidth(): Int {
        val width = findViewById<TextView>(R.id.tvUserName).paint.measureText(userText) +
                dpToPxForView(36) + dpToPxForView(8)
        return width.toInt()
    }
    fun setData(data: DanMuData) {
        // Nick "Amy" with a null vip gives "Amy  "; those trailing spaces also count in
        // getNameWidth.
        userText = data.nick + "  " + (data.vip?.danMu ?: "")
        ImageLoaderHolder.getImageLoader().displayUrl(findViewById<CircleImageView>(R.id.ivAvatar), data.hurl)
        findViewById<TextView>(R.id.tvUserName).text = userText
    }
}
