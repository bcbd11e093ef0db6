/*
 * Gives LauncherActivity its dependencies from Hilt's activity component. In onCreate,
 * generatedComponent returns the component from an ActivityComponentManager created on first use,
 * and the cast to LauncherActivityInjector performs injection before the superclass runs;
 * getDefaultViewModelProviderFactory prefers Hilt's activity factory.
 */
package cn.garbevel.bxtapp.launcher;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.app.AppBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LauncherActivity extends AppBaseActivity implements GeneratedComponentManager<Object> {
    
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null; rechecking inside it keeps
        // concurrent first calls from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // A null result from Hilt leaves the superclass default in place.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 关键：在 super.onCreate() 调用前注入
        ((LauncherActivityInjector) generatedComponent()).injectLauncherActivity((LauncherActivity) this);
        super.onCreate(savedInstanceState);
    }
}
