/*
 * Callback that RotationObserver invokes when the auto-rotate setting changes.
 */
package com.app.base.config

interface SettingChangeListener {
    fun onSettingChanged(orientationChange: Boolean)
}
