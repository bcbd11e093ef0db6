package cn.garbevel.bxtapp.setting.customerservice

import android.view.View
import cn.garbevel.bxtapp.aichat.AichatUtils

class ChatEntryClickListener(private val fragment: CustomerServiceFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The clicked view is ignored, and every click exits the host fragment.
        AichatUtils.exitFragment(fragment, false, 1)
    }
}
