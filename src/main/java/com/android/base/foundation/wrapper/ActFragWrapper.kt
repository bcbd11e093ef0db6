package com.android.base.foundation.wrapper

import android.app.Activity
import android.content.Context

/**
 * The page a call starts from, seen as its context.
 */
class ActFragWrapper private constructor(val context: Context) {

    companion object {
        @JvmStatic
        fun create(activity: Activity): ActFragWrapper = ActFragWrapper(activity)
    }
}
