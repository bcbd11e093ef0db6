/*
 * Declares the inject method that Hilt's fragment component implements for AboutUsFragment;
 * Hilt_AboutUsFragment casts its component to this type.
 */
package cn.garbevel.bxtapp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AboutUsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AboutUsFragmentEntryPoint {
  void inject(AboutUsFragment aboutUsFragment);
}
