/*
 * Rescales an activity's display metrics so that layouts sized for a 375×667 design fill the
 * screen. The result is optionally multiplied by a user level stored in MMKV under SCALE_LEVEL.
 * adapt() runs per activity, and its first call records the system densities in static fields
 * shared by all instances. That first call also registers an application callback that refreshes
 * the base scaled density.
 */
package com.android.base.utils.android;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import cn.lanvabex.lib.collect.utils.MmkvUtils;

/**
 * 屏幕适配方案
 */
public class ScreenAdapter {
    private final Activity activity;

    private static float scale;
    private static float fontScale;
    private static float baseDpi;
    private static float baseDensity;
    private static float baseScaledDensity;

    public ScreenAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取字体等比例
     *
     * @return 字体等比例
     */
    public static float getScaleLevel() {
        // Any stored level that is not positive falls back to 1.
        float currentScaleLevel = MmkvUtils.decodeFloat("SCALE_LEVEL");
        if (currentScaleLevel > 0) {
            return currentScaleLevel;
        }
        return 1;
    }

    private float resolveScale(Boolean isDefaultScale) {
        // The argument must not be null, since the Boolean is unboxed here.
        if (isDefaultScale) {
            return 1;
        }
        return getScaleLevel();
    }

    /**
     * 判断是否是大字体模式
     *
     * @return true: 大字体模式  false:正常模式
     * @see ScreenAdapter#getScaleLevel()
     */
    public static boolean isLargeScale() {
        float currentScaleLevel = MmkvUtils.decodeFloat("SCALE_LEVEL");
        // Exact float comparison: only levels stored as exactly 1.2f or 1.5f count as large.
        return currentScaleLevel == 1.2f || currentScaleLevel == 1.5f;
    }

    public void adapt(Boolean defaultScale) {
        Resources resources = activity.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Base densities are captured once per process from the first activity, and the font
        // listener is registered once on the application.
        if (baseDensity == 0) {
            baseDensity = metrics.density;
            baseScaledDensity = metrics.scaledDensity;
            Context appContext = activity.getApplicationContext();
            // The callback holds the activity weakly so the application does not keep it alive.
            // Once the activity is collected, the updates stop.
            appContext.registerComponentCallbacks(createFontCallbacks(new WeakReference<>(activity)));
        }

        //等比例缩放
        float scaleHeight = metrics.heightPixels / 667f;
        float scaleWidth = metrics.widthPixels / 375f;
        //选择较小的比例
        scale = Math.min(scaleHeight, scaleWidth);
        //字体缩放系数
        fontScale = (baseScaledDensity / baseDensity) * scale;
        //设置默认dpi为160时候的dpi
        baseDpi = 160 * scale;

        // Example: 1080×2340 px gives 2340/667 ≈ 3.51 and 1080/375 = 2.88, so scale is 2.88 and
        // densityDpi is (int) 460.8 = 460. With a system font ratio of 1.15, scaledDensity is
        // about 3.31. Each value is multiplied by the stored level unless defaultScale is true.
        metrics.density = scale * resolveScale(defaultScale);
        metrics.scaledDensity = fontScale * resolveScale(defaultScale);
        metrics.densityDpi = (int) (baseDpi * resolveScale(defaultScale));
    }

    private static ComponentCallbacks createFontCallbacks(final WeakReference<Activity> activityRef) {
        return new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                Activity activity = activityRef.get();
                // Only the base value changes here; metrics already applied stay until adapt()
                // runs again.
                if (activity != null && newConfig != null && newConfig.fontScale > 0) {
                    baseScaledDensity = activity.getResources().getDisplayMetrics().scaledDensity;
                }
            }

            @Override
            public void onLowMemory() {

            }
        };
    }

    public void handleConfigChange(@NonNull Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            activity.getResources();
        }
    }

    /** Keeps the app's font scale at 1 when the system font size changes. */
    public android.content.res.Resources fixResources(android.content.res.Resources resources) {
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}
