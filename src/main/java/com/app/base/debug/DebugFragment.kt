/*
 * The debug tools screen. It restores two switches from stable storage and gives each one a
 * DebugSwitchListener, told apart by index 0 or 1. After a short delay it asks for storage write
 * permission. The environment switch key "debug_config_environment_key" is the same key that
 * EnvSwitchRestartCallback writes before the app exits.
 */
package com.app.base.debug

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.garbevel.common.permission.PermissionRequester
import com.android.base.app.fragment.BaseFragment
import com.app.base.AppContext
import com.app.base.R
import kotlinx.android.synthetic.main.base_fragment_debug.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 调试工具
 */
class DebugFragment : BaseFragment() {

    override fun getViewContent(): Any {
        return R.layout.base_fragment_debug
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        var debugLoginModelBtnChecked =  AppContext.storageManager.stableStorage().getBoolean("debug_config_normal_login",false)
        // The state is set without firing an event, and the listener is only attached on the next
        // line, so restoring the saved value does not run the switch logic.
        debugLoginModelBtn.setCheckedImmediatelyNoEvent(debugLoginModelBtnChecked)
        debugLoginModelBtn.setOnCheckedChangeListener(DebugSwitchListener(0, this))

        var debugSwitchModelBtnChecked =  AppContext.storageManager.stableStorage().getBoolean("debug_config_environment_key",false)
        debugSwtichModelBtn.setCheckedImmediatelyNoEvent(debugSwitchModelBtnChecked)
        debugSwtichModelBtn.setOnCheckedChangeListener(DebugSwitchListener(1, this))
        // The request runs in lifecycleScope, so it is cancelled if the fragment is destroyed
        // within the 500 ms delay.
        lifecycleScope.launch {
            delay(500)
            PermissionRequester.requestFromFragment(
                this@DebugFragment,
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                PermissionDeniedCallback(this@DebugFragment)
            )
        }

    }

    companion object {
        const val defaultFlag = 0
    }

}
