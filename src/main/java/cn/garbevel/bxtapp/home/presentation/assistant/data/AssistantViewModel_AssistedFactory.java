/*
 * Builds AssistantViewModel objects for the lifecycle ViewModel factory. The two providers are
 * held unresolved and are queried only inside create, so each ViewModel gets whatever
 * AppDataSource and AssistantRepository they hand out at that moment.
 */
package cn.garbevel.bxtapp.home.presentation.assistant.data;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AssistantViewModel_AssistedFactory implements ViewModelAssistedFactory<AssistantViewModel> {
    private final Provider<AppDataSource> appDataSource;
    private final Provider<AssistantRepository> repository;

    @Inject
    AssistantViewModel_AssistedFactory(Provider<AppDataSource> provider, Provider<AssistantRepository> provider2) {
        this.appDataSource = provider;
        this.repository = provider2;
    }

    @Override
    @NonNull
    public AssistantViewModel create(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle argument goes unused because AssistantViewModel takes only these
        // two dependencies.
        return new AssistantViewModel(this.appDataSource.get(), this.repository.get());
    }
}
