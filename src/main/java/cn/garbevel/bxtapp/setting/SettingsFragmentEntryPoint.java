/*
 * Declares the inject method that Hilt's fragment component implements for SettingsFragment;
 * Hilt_SettingsFragment casts its component to this type.
 */
package cn.garbevel.bxtapp.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsFragmentEntryPoint {
  void inject(SettingsFragment settingsFragment);
}
