/*
 * Entry point installed in the activity component; its one method injects LauncherActivity and is
 * called from Hilt_LauncherActivity.onCreate after casting the component.
 */
package cn.garbevel.bxtapp.launcher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LauncherActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LauncherActivityInjector {
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
