/*
 * A lifecycle observer whose onDestroy only calls the default implementation, adding no behavior.
 */
package com.app.base.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class UploadDialogObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
