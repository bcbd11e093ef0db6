// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (alpha API, not served): the ViewModel
// factory of an activity or fragment. A ViewModel class whose name is a key of the assisted
// factories is built by that factory with a SavedStateHandle from the owner's saved state; any
// other class goes to the plain SavedStateViewModelFactory.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final SavedStateViewModelFactory delegate;
    private final AbstractSavedStateViewModelFactory assisted;
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;

    HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, Application application,
                         Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
        this.factories = factories;
        this.delegate = new SavedStateViewModelFactory(application, owner, defaultArgs);
        this.assisted = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                                                     @NonNull SavedStateHandle handle) {
                return (T) factories.get(modelClass.getName()).get().create(handle);
            }
        };
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (factories.containsKey(modelClass.getName())) {
            return assisted.create(modelClass);
        }
        return delegate.create(modelClass);
    }
}
