/*
 * Base of AIChatActivity that hands it to Hilt. It creates the activity component manager on first
 * use, returns Hilt's view model factory when there is one, and injects the activity at the start
 * of onCreate.
 */
package cn.garbevel.bxtapp.aichat;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

public abstract class Hilt_AIChatActivity extends AppBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: once the volatile field is set, callers skip the lock, and the
    // inner check keeps two threads from each making a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory hiltFactory =
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    if (hiltFactory != null) {
      return hiltFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((AIChatActivityInjector) generatedComponent()).inject((AIChatActivity) this);
    // Runs after injection, so the base activity's onCreate already sees the injected fields.
    super.onCreate(savedInstanceState);
  }
}
