/*
 * Builds AIChatViewModel instances for Hilt's assisted ViewModel factory. It holds providers for
 * the app data source and the chat repository, and it reads a value from each only when create is
 * called, not when the factory itself is built.
 */
package cn.garbevel.bxtapp.aichat.presentation;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import cn.garbevel.bxtapp.aichat.data.AIChatRepository;

import com.app.base.data.app.AppDataSource;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * @Description ViewModel factory for AIChatViewModel.
 */
public final class AIChatViewModelFactory implements ViewModelAssistedFactory {

    /**
     * Each provider is asked for a value on every create call, so whether ViewModels share a
     * repository depends on how the provider is scoped.
     */
    private final Provider<AIChatRepository> aiChatRepositoryProvider;
    private final Provider<AppDataSource> appDataSourceProvider;

    @Inject
    AIChatViewModelFactory(
        Provider<AppDataSource> appDataSourceProvider,
        Provider<AIChatRepository> aiChatRepositoryProvider) {
        this.appDataSourceProvider = appDataSourceProvider;
        this.aiChatRepositoryProvider = aiChatRepositoryProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is ignored, and arguments are passed in the constructor's order
        // (data source first), which differs from the field order above.
        return new AIChatViewModel(
            appDataSourceProvider.get(),
            aiChatRepositoryProvider.get());
    }
}
