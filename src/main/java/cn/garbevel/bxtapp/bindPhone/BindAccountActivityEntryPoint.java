/*
 * Declares the activity-scoped hook that Hilt_BindAccountActivity calls so its component can fill
 * BindAccountActivity's injected members.
 */
package cn.garbevel.bxtapp.bindPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
   topLevelClass = BindAccountActivity.class
)
public interface BindAccountActivityEntryPoint {
   void inject(BindAccountActivity activity);
}
