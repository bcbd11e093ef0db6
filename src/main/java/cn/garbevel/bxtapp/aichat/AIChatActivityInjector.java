package cn.garbevel.bxtapp.aichat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that Hilt_AIChatActivity casts its activity component to in order to inject
 * AIChatActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AIChatActivity.class
)
@GeneratedEntryPoint
public interface AIChatActivityInjector {
  void inject(AIChatActivity uncheckedType);
}
