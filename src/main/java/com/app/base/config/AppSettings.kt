/*
 * Singleton holding app-wide settings: an app key, an enabled flag and a storage created lazily on
 * first use.
 */
package com.app.base.config

import com.app.base.AppContext

/**
 * desc:    全局app配置参数
 */
object AppSettings {

    private val storage by lazy {
        AppContext.accessor.storageManager.newStorage("AppSettings", false)
    }

    var appKey: String? = "YOUR_APP_KEY"
        get() {
            return field
        }

    var enabled: Boolean = false
}
