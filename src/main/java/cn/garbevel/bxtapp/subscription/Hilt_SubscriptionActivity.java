/*
 * Base activity that builds its Hilt activity component lazily and injects the
 * SubscriptionActivity subclass before normal creation runs. generatedComponent() creates a single
 * ActivityComponentManager and returns its component. onCreate casts that component to the entry
 * point to inject fields. ViewModels get Hilt's activity factory when one exists.
 */
package cn.garbevel.bxtapp.subscription;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SubscriptionActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The volatile field and the second null check inside the lock make racing threads end up with
    // one shared manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((SubscriptionActivityEntryPoint) generatedComponent()).injectSubscriptionActivity((SubscriptionActivity) this);
    // Runs only after injection, so injected fields are already set when the base class's onCreate
    // code runs.
    super.onCreate(savedInstanceState);
  }
}
