/*
 * Watches the system auto-rotate setting and passes each change to a SettingChangeListener, with
 * callbacks run through the given Handler. Call register before changes are expected and
 * unregister when done.
 */
package com.app.base.config

import android.app.Activity
import android.content.ContentResolver
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

/**
 * desc:    系统屏幕旋转自动屏幕监听
 */
class RotationObserver(
    context: Activity,
    handler: Handler,
    private val listener: SettingChangeListener
) : ContentObserver(handler) {

    private var resolver: ContentResolver? = context.contentResolver

    fun register() {
        // notifyForDescendants is false, so only the auto-rotate setting URI itself triggers
        // onChange.
        resolver!!.registerContentObserver(
            @Suppress("DEPRECATION")
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            false, this
        )
    }

    fun unregister() {
        resolver!!.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // The listener receives selfChange, not the new setting value, so it must read the setting
        // itself.
        listener.onSettingChanged(selfChange)
    }
}
