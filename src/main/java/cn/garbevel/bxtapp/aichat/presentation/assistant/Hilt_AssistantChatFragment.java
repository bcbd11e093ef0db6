package cn.garbevel.bxtapp.aichat.presentation.assistant;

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
 * Shared state is the wrapped context, which marks whether injection has happened, and the lazily
 * built component manager.
 */
public abstract class Hilt_AssistantChatFragment extends AIChatFragment implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();

   /**
    * The first call wraps the host context and injects through AssistantChatFragmentEntryPoint,
    * and a non-null componentContext afterwards blocks repeat injection.
    */
   private void injectIfNecessary() {
      if (this.componentContext == null) {
         // super.getContext is read here because the overridden getContext below would return the
         // still-null field.
         Context context = super.getContext();
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
         ((AssistantChatFragmentEntryPoint) this.generatedComponent()).inject((AssistantChatFragment) this);
      }
   }

   /**
    * Double-checked locking on the volatile field builds the manager at most once, even under
    * concurrent calls, and later calls skip the lock.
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
      // Returns null until onAttach has run, because only injectIfNecessary sets this field.
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
      // Wraps the inflater's context so views inflated for this fragment resolve through the
      // fragment's component.
      return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   @Override
   @MainThread
   @CallSuper
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Rejects a later attach to a different activity, since the wrapped context kept from the
      // first attach would still point at the old host.
      AichatUtils.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
   }
}
