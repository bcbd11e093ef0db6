/*
 * A callback that reports whether it consumed a back press.
 */
package com.android.base.app.activity;

public interface BackPressHandler {
    boolean handleBackPress();
}
