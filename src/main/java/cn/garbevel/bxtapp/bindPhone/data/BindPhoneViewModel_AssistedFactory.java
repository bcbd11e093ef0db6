/*
 * Keeps a repository provider and resolves it once per create call, so each view model receives
 * whatever repository the provider returns at that moment.
 */
package cn.garbevel.bxtapp.bindPhone.data;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link BindPhoneViewModel} instances for Hilt's ViewModel factory.
 */
public final class BindPhoneViewModel_AssistedFactory implements ViewModelAssistedFactory<BindPhoneViewModel> {
  private final Provider<BindPhoneRepository> bindPhoneRepository;

  @Inject
  BindPhoneViewModel_AssistedFactory(Provider<BindPhoneRepository> bindPhoneRepository) {
    this.bindPhoneRepository = bindPhoneRepository;
  }

  @NonNull
  @Override
  public BindPhoneViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle argument is not passed on; only the repository reaches the view model's
    // constructor.
    return new BindPhoneViewModel(bindPhoneRepository.get());
  }
}
