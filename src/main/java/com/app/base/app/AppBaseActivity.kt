/*
 * Base activity that, before creation, sets the navigation bar to black and runs router injection,
 * then applies a light status bar whose colour depends on whether light mode succeeded. A lazily
 * built ScreenAdapter is consulted on configuration changes, on every resume and on every
 * getResources call. The nested listener turns accelerometer readings into portrait or landscape
 * callbacks.
 */
package com.app.base.app

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import com.android.base.app.activity.BaseActivity
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.android.base.utils.android.ScreenAdapter
import com.app.base.R
import com.app.base.config.AppSettings
import com.app.base.router.RouterManager

/**
 * 赋能 Activity，统一处理系统栏样式 + 横竖屏监听
 */
abstract class AppBaseActivity : BaseActivity() {

    private val screenAdaptationLazy: Lazy<ScreenAdapter> = lazy { ScreenAdapter(this) }
    val screenAdaptation: ScreenAdapter get() = screenAdaptationLazy.value

    /**
     * Subclasses return true to have the adapter adapt the screen on each resume. The default is
     * false.
     */
    protected open fun shouldAdaptScreen(): Boolean = false

    override fun onPreCreate(savedInstanceState: Bundle?) {
        ImmersiveUtils.setNavigationBarColor(this, Color.BLACK)
        RouterManager.inject(this)
    }

    @CallSuper
    override fun setupStatusBar(savedInstanceState: Bundle?) {
        checkImmersive()
    }

    private fun checkImmersive() {
        if (isStatusBarEnabled()) {
            // Records in the shared AppSettings.enabled flag whether light status bar mode could
            // be applied. If it could not, the bar gets the opacity60_white colour instead of
            // transparent.
            AppSettings.enabled = com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
            if (AppSettings.enabled) {
                ImmersiveUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
            } else {
                ImmersiveUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.opacity60_white))
            }
        }
    }

    protected open fun isStatusBarEnabled(): Boolean = true

    override fun onConfigurationChanged(newConfig: Configuration) {
        screenAdaptation.handleConfigChange(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
        screenAdaptation.adapt(shouldAdaptScreen())
    }

    override fun getResources(): Resources {
        // 系统字体大小有所调整时，强制更正
        return screenAdaptation.fixResources(super.getResources())
    }

    class OrientationSensorListener(
        private val listener: OrientationChangeListener?
    ) : SensorEventListener {
        // 1: portrait, 0: landscape
        private var orientation = 1
        /**
         * Only accelerometer events count. A callback fires only when the classified value differs
         * from the last one, so the starting value of 1 makes an initial portrait reading silent.
         */
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            val sensor = sensorEvent.sensor
            val type = sensor.type
            if (Sensor.TYPE_ACCELEROMETER == type) {
                val values = sensorEvent.values
                val x = values[0].toDouble()
                val y = values[1].toDouble()
                var orientation = orientation
                // Each axis uses a 4.5 threshold. For example, x=0.5 with y=9.8 gives portrait 1,
                // and x=9.0 or x=-9.0 with y=1.0 gives landscape 0. Both x=-9.0 with y=9.0 and a
                // small x with y below -4.5 keep the previous value.
                orientation = if (x < 4.5 && x >= -4.5 && y >= 4.5) {
                    1
                } else if (x >= 4.5 && y < 4.5 && y >= -4.5) {
                    0
                } else if (x <= -4.5) {
                    if (y < 4.5 && y >= -4.5) {
                        0
                    } else {
                        orientation
                    }
                } else {
                    orientation
                }
                if (this.orientation != orientation) {
                    listener?.onOrientationChanged(orientation)
                    this.orientation = orientation
                }
            }
        }

        /**
         * Accuracy changes are ignored.
         */
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        interface OrientationChangeListener {

            fun onOrientationChanged(orientation: Int)

        }

    }

}
