/*
 * Contract for a source of orientation angles: callers register one listener, can stop it, and can
 * invert an axis.
 */
package com.android.base.utils.android.orientation;

public interface OrientationProvider {
  void startListening(OrientationListener orientationListener);

  void stopListening();

  void invertAxle(boolean invertAxle);

  interface OrientationListener {

    /**
     * 传感器转换角度回调
     */
    void onOrientationChanged(float roll, float pitch, float y);
  }
}
