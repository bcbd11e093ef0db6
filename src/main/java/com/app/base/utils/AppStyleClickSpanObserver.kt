/*
 * A lifecycle observer whose onDestroy callback has an empty body.
 */
package com.app.base.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppStyleClickSpanObserver : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
