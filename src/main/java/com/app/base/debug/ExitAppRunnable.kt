/*
 * Runnable that closes every activity, passes the fragment's activity to showNoImplementation,
 * then kills the current process.
 */
package com.app.base.debug

import com.app.base.AppContext
import com.blankj.utilcode.util.ActivityUtils

internal class ExitAppRunnable(private val wrapper: EnvSwitchRestartCallback) : Runnable {

    override fun run() {
        // The fragment is read before finishAllActivities runs.
        val fragment = wrapper.parent.fragment
        ActivityUtils.finishAllActivities()
        AppContext.context.showNoImplementation(fragment.requireActivity())
        android.os.Process.killProcess(android.os.Process.myPid())
    }

}
