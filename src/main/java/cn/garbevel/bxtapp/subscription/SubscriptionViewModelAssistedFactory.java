/*
 * Builds SubscriptionViewModel instances for Hilt's ViewModel factory. It pulls a MainRepository
 * from the injected provider on each create call.
 */
package cn.garbevel.bxtapp.subscription;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import cn.garbevel.bxtapp.data.MainRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SubscriptionViewModelAssistedFactory implements ViewModelAssistedFactory {
  private final Provider<MainRepository> mainRepositoryProvider;

  @Inject
  SubscriptionViewModelAssistedFactory(
      Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used here; the repository is the only constructor argument.
    return new SubscriptionViewModel(
        mainRepositoryProvider.get()
    );
  }
}
