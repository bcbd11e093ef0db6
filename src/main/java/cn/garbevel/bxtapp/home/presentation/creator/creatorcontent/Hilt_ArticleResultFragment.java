package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent;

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

/**
 * Only ArticleResultFragment can extend this: inject() casts this to ArticleResultFragment, so any
 * other subclass fails with ClassCastException on attach.
 */
public abstract class Hilt_ArticleResultFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one FragmentComponentManager is ever created even if b()
        // races. Once the field is set, later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    // Wraps the context once and injects this fragment's members on the first attach.
    private void inject() {
        // componentContext also marks injection as done, so members are injected once even though
        // both onAttach overloads call inject().
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((ArticleResultFragmentInjector) generatedComponent()).inject((ArticleResultFragment) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs after super.onAttach because super.getContext() is null until the fragment is
        // attached.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        // The first attach always passes because componentContext is still null. A later attach
        // fails if FragmentComponentManager.c of the stored context is not this activity.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            sameActivity = false;
        }
        AichatUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public Context getContext() {
        // This returns the wrapper, not super's context. It is null before the first attach and is
        // never cleared afterwards.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        // If a.c gives no factory, the inherited one is used.
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }
}
