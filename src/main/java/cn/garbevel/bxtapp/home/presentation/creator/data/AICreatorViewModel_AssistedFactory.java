/*
 * Builds AICreatorViewModel objects through Hilt's ViewModelAssistedFactory interface. It holds
 * providers for the app data source and the repository and resolves both only when create is
 * called.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.app.base.data.app.AppDataSource;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AICreatorViewModel_AssistedFactory implements ViewModelAssistedFactory<AICreatorViewModel> {
  private final Provider<AppDataSource> appDataSource;

  private final Provider<AICreatorRepository> repository;

  @Inject
  AICreatorViewModel_AssistedFactory(Provider<AppDataSource> appDataSource,
      Provider<AICreatorRepository> repository) {
    this.appDataSource = appDataSource;

    this.repository = repository;
  }

  @NonNull
  @Override
  public AICreatorViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle argument is ignored; each call resolves both providers and constructs a
    // new view model with their current values.
    return new AICreatorViewModel(appDataSource.get(), repository.get());
  }
}
