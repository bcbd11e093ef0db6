/*
 * Permission result handler for the debug screen: a denial shows a toast and finishes the hosting
 * activity, and a grant does nothing.
 */
package com.app.base.debug

import cn.garbevel.common.permission.PermissionRequester

internal class PermissionDeniedCallback(private val fragment: DebugFragment) : PermissionRequester.ResultCallback {

    override fun onResult(granted: Boolean) {
        if (!granted) {
            fragment.showToast("需要权限")
            fragment.requireActivity().supportFinishAfterTransition()
        }
    }

}
