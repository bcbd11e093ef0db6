/*
 * Hilt's view-model factory calls create whenever it needs a MainViewModel, and each call builds a
 * new one.
 */
package cn.garbevel.bxtapp.data;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds MainViewModel for the Hilt ViewModel factory map, with a repository from its provider.
 */
public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  /**
   * Held as a Provider, so the repository is fetched on each create call rather than when the
   * factory is injected.
   */
  private final Provider<MainRepository> mainRepository;

  @Inject
  MainViewModel_AssistedFactory(Provider<MainRepository> mainRepository) {
    this.mainRepository = mainRepository;
  }

  @NonNull
  @Override
  public MainViewModel create(SavedStateHandle arg0) {
    return new MainViewModel(mainRepository.get());
  }
}
