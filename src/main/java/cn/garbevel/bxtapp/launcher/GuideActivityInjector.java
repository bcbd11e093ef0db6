/*
 * Activity-component entry point whose single method injects GuideActivity; Hilt_GuideActivity
 * casts its component to this type in onCreate.
 */
package cn.garbevel.bxtapp.launcher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = GuideActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GuideActivityInjector {
    void injectGuideActivity(GuideActivity guideActivity);
}
