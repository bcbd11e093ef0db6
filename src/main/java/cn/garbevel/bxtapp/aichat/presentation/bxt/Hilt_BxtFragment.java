package cn.garbevel.bxtapp.aichat.presentation.bxt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import cn.garbevel.bxtapp.aichat.AichatUtils;
import cn.garbevel.bxtapp.aichat.presentation.AIChatFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class that attaches BxtFragment to a fragment-level Hilt component. On the first attach it
 * wraps the host context, lazily builds the component manager and injects the fragment through
 * BxtFragmentEntryPoint. getContext and onGetLayoutInflater expose the wrapped context, and
 * ViewModels use Hilt's fragment factory when one exists.
 */
public abstract class Hilt_BxtFragment extends AIChatFragment implements GeneratedComponentManager<Object> {
   /**
    * Null until the first injection, and this null check is what limits injection to one run per
    * instance.
    */
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();

   private void injectIfNecessary() {
      if (this.componentContext == null) {
         // Uses super.getContext because the override below returns this field, which is still
         // null at this point.
         Context context = super.getContext();
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
         ((BxtFragmentEntryPoint) this.generatedComponent()).inject((BxtFragment) this);
      }
   }

   /**
    * The volatile field with a lock and a second null check ensures only one
    * FragmentComponentManager is ever created here.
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
      // Is null before the first onAttach, because injectIfNecessary is the only writer.
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
      // Falls back to the superclass default only when Hilt provides no fragment factory.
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
      // Views inflated with this inflater see a context wrapper tied to this fragment's component.
      return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   @Override
   @MainThread
   @CallSuper
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A second attach is allowed only if the earlier wrapped context belongs to the same
      // activity, and otherwise checkState fails.
      AichatUtils.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
   }
}
