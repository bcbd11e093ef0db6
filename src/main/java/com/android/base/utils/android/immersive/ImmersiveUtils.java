/*
 * Reads system bar sizes from the platform's own dimension resources and changes how an Activity
 * window draws its status and navigation bars. setTransparentBars toggles the translucent window
 * flags directly. The public transparent setters go through applyTransparency, which on API 21 and
 * above clears those flags, sets layout flags so content extends beneath the chosen bar, and
 * paints that bar transparent with the colour setters. The colour setters can also be called on
 * their own to give a bar a solid colour.
 */
package com.android.base.utils.android.immersive;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import cn.garbevel.bxtapp.aichat.AichatUtils;

/**
 * 沉浸式
 */
public class ImmersiveUtils {

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks the dimension up by name in the android package; getIdentifier returns 0 when no
        // such resource exists, so the height then stays 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Same lookup as for the navigation bar, so a missing resource yields 0 rather than an
        // exception.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Sets or clears translucent bits on status bar and navigation bar.
     *
     * @param window     The window to set translucent bits on status bar and navigation bar.
     * @param status     True if should set translucent bar bits on status bar.
     * @param navigation True if should set translucent bar bits on navigation bar.
     */
    public static void setTransparentBars(Window window, boolean status, boolean navigation) {
        //Build.VERSION_CODES.KITKAT = 19
        if (!AichatUtils.isSdkAtLeast(19)) return;
        // Changes are made on the window's attribute object and take effect only once it is passed
        // back through setAttributes at the end.
        final WindowManager.LayoutParams params = window.getAttributes();
        if (status) {
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            // Clearing uses AND with the inverted bit so other flags survive; for example, flags
            // 0b1100 with bit 0b0100 cleared give 0b1000.
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        if (navigation) {
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        }
        window.setAttributes(params);
    }


    /**
     * 设置导航栏透明
     */
    public static void setNavigationTransparent(Activity activity) {
        applyTransparency(activity, false, true);
    }

    /**
     * 设置状态栏透明
     */
    public static void setStatusBarTransparent(Activity activity) {
        applyTransparency(activity, true, false);
    }

    /**
     * Below API 21 none of the branches run and the window is left unchanged.
     */
    private static void applyTransparency(Activity activity, boolean isStatusBar, boolean isNavigationBar) {
        Window window = activity.getWindow();

        //Build.VERSION_CODES.LOLLIPOP = 21
        if (AichatUtils.isSdkAtLeast(21)) {
            // Only the first matching branch runs, so passing true for both handles the two bars
            // together instead of running the single-bar branches one after the other.
            if (isNavigationBar && isStatusBar) {
                //同时操作状态栏和导航栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                // setSystemUiVisibility replaces the decor view's whole flag set rather than
                // adding to it, so each branch lists every layout flag it needs; LAYOUT_STABLE
                // keeps insets steady when bars show or hide.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                setStatusBarColor(activity, Color.TRANSPARENT);
                setNavigationBarColor(activity, Color.TRANSPARENT);
            } else if (isStatusBar) {
                //操作状态栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Without LAYOUT_HIDE_NAVIGATION here, content extends only under the status bar.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                setStatusBarColor(activity, Color.TRANSPARENT);
            } else if (isNavigationBar) {
                //操作导航栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                setNavigationBarColor(activity, Color.TRANSPARENT);
            }
        }
    }

    public static void setNavigationBarColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        // This flag makes the window draw the bar backgrounds itself, which the colour set next
        // needs before it can show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
