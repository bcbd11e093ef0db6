/*
 * Declares the injection hook installed in the activity component. Hilt_SubscriptionActivity casts
 * its generated component to this interface and calls injectSubscriptionActivity from onCreate.
 */
package cn.garbevel.bxtapp.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscriptionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubscriptionActivityEntryPoint {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
