/*
 * Hilt base for GalleryActivity. It lazily creates the activity's component manager and injects
 * the activity through GalleryActivityEntryPoint before the base onCreate runs. It also supplies
 * Hilt's default ViewModel factory when one is available.
 */
package cn.garbevel.sysapp.gallery;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.android.base.app.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GalleryActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates exactly one
        // ActivityComponentManager, even when several threads ask at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Injects first and only then calls super.onCreate, so injected fields are already set while
     * BaseActivity.onCreate runs.
     */
    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle bundle) {
        ((GalleryActivityEntryPoint) generatedComponent()).injectGalleryActivity((GalleryActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the factory Hilt provides for this activity and falls back to the inherited one
        // when that is null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
