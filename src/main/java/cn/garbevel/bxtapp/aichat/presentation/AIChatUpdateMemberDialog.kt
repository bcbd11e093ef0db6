/*
 * Full-screen dialog that fills a price line from the cached common config and wires two buttons:
 * close only dismisses, while OK is given the builder so its callback can run when the dialog
 * closes.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.main.R
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import app.log.AppLogger as Logger

class AIChatUpdateMemberDialog(builder: DismissCallbackDialog): BaseDialog(builder.context, true, builder.style) {

    init {
        setContentView(R.layout.dialog_ai_chat_update_member)
        setWidthRatio(1f)
        setHeightRatio(1f)

        // When no config is cached, the description keeps the text from the layout.
        val configData = AppContext.storageManager.stableStorage().get<ConfigData?>("common_config", ConfigCacheReader().type) as ConfigData?
        configData?.let {
            try {
                val packageInfo = configData.subscription?.vip?.packageInfo
                val list = packageInfo?.get(0)?.desc?.split("/")
                // Only the text before the first slash is shown, so a desc of "1.99/month" gives
                // "1.99". A null anywhere in the chain falls back to "0.01". An empty package list
                // makes get(0) throw, and the catch below logs it.
                val desc = list?.get(0) ?: "0.01"
                // Each color applies to the text appended just before it, so only the price gets
                // font_f4.
                val spannableStringBuilder = SpanUtils()
                    .append("低至")
                    .setForegroundColor(ColorUtils.getColor(R.color.font_f1))
                    .append(desc)
                    .setForegroundColor(ColorUtils.getColor(R.color.font_f4))
                    .append("每天，畅享无限对话，\n不限制次数")
                    .setForegroundColor(ColorUtils.getColor(R.color.font_f1))
                    .create()
                findViewById<TextView>(R.id.tvDesc)!!.text = spannableStringBuilder
            } catch (e: Exception) {
                Logger.log("error: $e")
            }
        }

        findViewById<ImageView>(R.id.btnClose)!!.setOnClickListener(DismissClickListener(this))
        findViewById<Button>(R.id.btnOK)!!.setOnClickListener(DismissAndCallbackClickListener(this, builder))
    }
}
