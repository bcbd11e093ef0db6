/*
 * Base activity that gives WechatLoginActivity its Hilt activity component and injects it during
 * creation. generatedComponent lazily builds one ActivityComponentManager per activity instance.
 * onCreate asks that component to inject the subclass before any superclass setup runs. The
 * ViewModel factory lookup prefers Hilt's factory, so injected ViewModels can be obtained.
 */
package cn.garbevel.bxtapp.login;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WechatLoginActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked lock in generatedComponent publishes a fully built manager
   * to other threads; the lock object keeps two threads from each creating one.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    // Falls back to the superclass factory when Hilt returns none for this activity.
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ((WechatLoginEntryPoint) generatedComponent()).inject((WechatLoginActivity) this);
    // Runs after the inject call, so code inside the superclass onCreate already sees injected
    // fields; the cast above requires the concrete class to be WechatLoginActivity.
    super.onCreate(savedInstanceState);
  }
}
