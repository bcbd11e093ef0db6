/*
 * Entry point in the activity component whose inject fills HomeActivity's injected members;
 * Hilt_HomeActivity casts its component to this type and calls it in onCreate.
 */
package cn.garbevel.bxtapp.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HomeActivity.class
)
@GeneratedEntryPoint
public interface HomeActivityInjector {
  void inject(HomeActivity uncheckedType);
}
