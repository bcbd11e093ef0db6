/*
 * Base class that links BindTelephoneFragment to a fragment-level Hilt component. The first
 * onAttach wraps the host context, builds the component manager on demand and injects through
 * BindTelephoneFragmentEntryPoint. Afterwards getContext and the layout inflater expose the
 * wrapped context, and ViewModels prefer Hilt's fragment factory.
 */
package cn.garbevel.bxtapp.bindPhone;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BindTelephoneFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Stays null until injection runs, and being non-null afterwards prevents a second injection.
    */
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();

   private void injectIfNecessary() {
      if (this.componentContext == null) {
         // Reads the real host context through super, because this class's getContext returns the
         // still-empty field.
         Context context = super.getContext();
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
         ((BindTelephoneFragmentEntryPoint) this.generatedComponent()).inject((BindTelephoneFragment) this);
      }
   }

   /**
    * Lazily builds a single FragmentComponentManager under double-checked locking on a volatile
    * field.
    */
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Gives null before the fragment is first attached.
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // If Hilt has no fragment factory, the superclass default is used instead.
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
      if (factory != null) {
         return factory;
      }
      return super.getDefaultViewModelProviderFactory();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNecessary();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Re-wraps the inflater's context so inflated views can look up this fragment's component.
      return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   @Override
   @MainThread
   @CallSuper
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Fails if this fragment was attached before to a different activity, because the stored
      // wrapped context belongs to the first host.
      AichatUtils.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
   }
}
