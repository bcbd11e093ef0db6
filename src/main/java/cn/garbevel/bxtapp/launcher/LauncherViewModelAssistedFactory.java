/*
 * Creates LauncherViewModel instances, resolving the MainRepository provider anew on each create
 * call.
 */
package cn.garbevel.bxtapp.launcher;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import cn.garbevel.bxtapp.data.MainRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LauncherViewModelAssistedFactory implements ViewModelAssistedFactory {
  private final Provider<MainRepository> mainRepository;

  @Inject
  LauncherViewModelAssistedFactory(Provider<MainRepository> mainRepository) {
    this.mainRepository = mainRepository;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle is not used, and the return type is plain ViewModel because the
    // interface is implemented without a type argument.
    return new LauncherViewModel(mainRepository.get());
  }
}
