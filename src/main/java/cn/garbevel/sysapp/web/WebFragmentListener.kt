/*
 * Handles JS calls and hears when a BaseWebFragment is created.
 */
package cn.garbevel.sysapp.web

import android.os.Bundle

interface WebFragmentListener : JsCallHandler {
    fun onWebFragmentCreated(fragment: BaseWebFragment, savedState: Bundle?)
}
