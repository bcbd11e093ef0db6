/*
 * One-shot listener: at the first foreground event it unregisters itself, then runs the stored
 * function on the current top Activity, if any.
 */
package com.android.sdk.upgrade

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

class TopActivityCallback(private val function: (Activity) -> Unit) : Utils.OnAppStatusChangedListener {
  override fun onBackground(activity: Activity?) {/* ignore */
  }

  override fun onForeground(activity: Activity?) {
    AppUtils.unregisterAppStatusChangedListener(this)
    ActivityUtils.getTopActivity()?.apply(function)
  }

}
