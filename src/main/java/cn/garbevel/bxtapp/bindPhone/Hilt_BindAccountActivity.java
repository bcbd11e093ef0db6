package cn.garbevel.bxtapp.bindPhone;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Gives BindAccountActivity an activity-level component that is created on first use and injects
 * the activity at the start of onCreate.
 */
public abstract class Hilt_BindAccountActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();

   /**
    * Double-checked locking on the volatile field creates the ActivityComponentManager once, and
    * later calls return its component without locking.
    */
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Prefers Hilt's activity factory and uses the superclass default only when Hilt returns
      // null.
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
      if (factory != null) {
         return factory;
      }
      return super.getDefaultViewModelProviderFactory();
   }

   @Override
   @CallSuper
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      ((BindAccountActivityEntryPoint) this.generatedComponent()).inject((BindAccountActivity) this);
      // Runs after injection, so the superclass's onCreate work can already read injected fields.
      super.onCreate(savedInstanceState);
   }
}
