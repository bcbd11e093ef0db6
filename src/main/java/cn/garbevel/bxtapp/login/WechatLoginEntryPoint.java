/*
 * Declares the inject method that Hilt's activity component implements for WechatLoginActivity;
 * Hilt_WechatLoginActivity casts its component to this type to call it.
 */
package cn.garbevel.bxtapp.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WechatLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WechatLoginEntryPoint {
  void inject(WechatLoginActivity wechatLoginActivity);
}
