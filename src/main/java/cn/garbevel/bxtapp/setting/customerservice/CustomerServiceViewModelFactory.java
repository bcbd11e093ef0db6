/*
 * Hilt assisted factory for CustomerServiceViewModel. It keeps providers for the app data source
 * and the repository and resolves them only when a ViewModel is created.
 */
package cn.garbevel.bxtapp.setting.customerservice;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import cn.garbevel.bxtapp.setting.customerservice.data.CustomerServiceRepository;

import com.app.base.data.app.AppDataSource;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CustomerServiceViewModelFactory implements ViewModelAssistedFactory {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<CustomerServiceRepository> repositoryProvider;

  @Inject
  CustomerServiceViewModelFactory(Provider<AppDataSource> appDataSourceProvider,
      Provider<CustomerServiceRepository> repositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    // Calls get on both providers at each create, so every new ViewModel receives whatever
    // instances the providers return at that moment; the SavedStateHandle is not used.
    return new CustomerServiceViewModel(appDataSourceProvider.get(), repositoryProvider.get());
  }
}
