/*
 * Declares the inject method that Hilt's fragment component implements for UserInfoFragment;
 * Hilt_UserInfoFragment casts its component to this type.
 */
package cn.garbevel.bxtapp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserInfoFragmentEntryPoint {
  void inject(UserInfoFragment userInfoFragment);
}
