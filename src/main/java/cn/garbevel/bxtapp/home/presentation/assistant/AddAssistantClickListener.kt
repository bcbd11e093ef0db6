package cn.garbevel.bxtapp.home.presentation.assistant

import android.view.View
import cn.garbevel.bxtapp.aichat.AichatUtils

/**
 * Every click leaves the add-assistant screen through AichatUtils, with the fixed arguments false
 * and 1.
 */
internal class AddAssistantClickListener(private val fragment: AddAssistantFragment):View.OnClickListener{
    override fun onClick(v: View) {
        AichatUtils.exitFragment(fragment, false, 1)
    }
}
