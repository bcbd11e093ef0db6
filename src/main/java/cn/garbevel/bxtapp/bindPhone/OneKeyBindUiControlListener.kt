/*
 * Handles UI control clicks from the Umeng one-click auth page for OneKeyBindFragment: each known
 * code maps to a tracking event name, and the CODE_70001 case also calls switchToOtherPhone.
 */
package cn.garbevel.bxtapp.bindPhone

import android.content.Context
import app.log.AppLogger
import cn.garbevel.bxtapp.bindPhone.config.BaseUIConfig
import cn.garbevel.bxtapp.bindPhone.track.PageTracker
import com.umeng.umverify.listener.UMAuthUIControlClickListener

internal class OneKeyBindUiControlListener(internal val fragment: OneKeyBindFragment) :
    UMAuthUIControlClickListener {
    override fun onClick(code: String?, context: Context?, jsonObj: String?) {
        val msg = "OnUIControlClick:code=$code, jsonObj=$jsonObj"
        AppLogger.debug(msg)
        var eventMsg = ""
        when (code) {
            BaseUIConfig.CODE_70000 -> {
                eventMsg = "top_left_back"
            }
            BaseUIConfig.CODE_70001 -> {
                OneKeyBindFragment.switchToOtherPhone(fragment)
                eventMsg = "use_other_phone_no"
            }
            BaseUIConfig.CODE_70002 -> {
                eventMsg = "one_click_binding"
            }
            BaseUIConfig.CODE_70003 -> {
                eventMsg = "read_agree_to_terms"
            }
        }
        // Codes outside the four handled, including null, leave eventMsg empty, so only the debug
        // log is written.
        if (eventMsg.isNotEmpty()) {
            PageTracker.reporter.trackStay("oneClickBindingPage", eventMsg)
        }
    }
}
