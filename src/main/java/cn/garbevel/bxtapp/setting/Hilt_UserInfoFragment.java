/*
 * Base fragment that lets UserInfoFragment take part in Hilt injection. On attach it wraps the
 * host context and, on the first attach only, injects the subclass through the fragment component
 * that generatedComponent creates on demand. getContext returns the wrapped context and
 * onGetLayoutInflater wraps the inflater, while the ViewModel factory lookup prefers Hilt's. All
 * of this hinges on contextWrapper, which is null until the first attach.
 */
package cn.garbevel.bxtapp.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import cn.garbevel.bxtapp.aichat.AichatUtils;

import com.android.base.app.fragment.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_UserInfoFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first onAttach; getContext hands it out unchanged, so it gives null before
   * attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Volatile for the double-checked lock in generatedComponent, so at most one manager is built
   * per fragment.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Wraps the context and injects the fragment on the first attach only.
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // Reads super.getContext, since this class's getContext would return the wrapper that is
      // still null here.
      contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((UserInfoFragmentEntryPoint) generatedComponent()).inject((UserInfoFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // Uses the superclass factory when Hilt returns none.
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Whichever onAttach overload runs first does the injection; later calls find the wrapper set
    // and skip it.
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so that views inflated for this fragment receive a fragment-aware
    // context.
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // An existing wrapper must belong to the same activity.
    ContextWrapper wrappedContext = contextWrapper;
    // The condition holds when nothing has been wrapped yet or the wrapper's activity is this one.
    // It is false if the fragment is reattached to another activity.
    AichatUtils.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
