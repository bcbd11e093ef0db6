/*
 * Base for AssistantFragment, a BaseListFragment over item type T, that performs Hilt injection on
 * attach. On the first onAttach it wraps the host context and injects members through a lazily
 * created fragment component. Repeat attaches find the wrapper set and do nothing more. getContext
 * and every rebuilt inflater expose that wrapper, and view models come from Hilt's fragment
 * factory when it returns one.
 */
package cn.garbevel.bxtapp.home.presentation.assistant;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import cn.garbevel.bxtapp.aichat.AichatUtils;
import com.android.base.app.fragment.BaseListFragment;

public abstract class Hilt_AssistantFragment<T> extends BaseListFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Doubles as the injected flag: null means not yet injected. getContext returns this field, so
   * it yields null until the fragment attaches.
   */
  private ContextWrapper contextWrapper;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private void injectIfNecessary() {
    // Reached from both onAttach overloads; the check keeps injection to once per fragment
    // instance.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(context, this);
      ((AssistantFragmentInjector) generatedComponent()).inject((AssistantFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read plus the synchronized second check create the manager once even under
    // concurrent calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Overrides the base context so code in this fragment and its subclasses gets the wrapper.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory =
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    // A null Hilt factory falls back to the list fragment's default factory.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater carry the fragment wrapper and can reach its component.
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An already injected context must belong to this same activity
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes when nothing was injected yet or when the stored wrapper resolves to the same
    // activity; attaching to another activity after injection fails it.
    AichatUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
