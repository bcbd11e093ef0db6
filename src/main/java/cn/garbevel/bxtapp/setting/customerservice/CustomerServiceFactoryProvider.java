/*
 * Offers a static newInstance that builds a CustomerServiceViewModelFactory from the two
 * providers. It passes them on without calling get, so each dependency is fetched only when the
 * factory later creates a ViewModel.
 */
package cn.garbevel.bxtapp.setting.customerservice;

import cn.garbevel.bxtapp.setting.customerservice.data.CustomerServiceRepository;

import com.app.base.data.app.AppDataSource;

import javax.inject.Provider;

public final class CustomerServiceFactoryProvider implements Provider<CustomerServiceViewModelFactory> {
  public static CustomerServiceViewModelFactory newInstance(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<CustomerServiceRepository> repositoryProvider) {
    return new CustomerServiceViewModelFactory(appDataSourceProvider, repositoryProvider);
  }

  // Factories are created only through newInstance.
  @Override
  public CustomerServiceViewModelFactory get() {
    throw new UnsupportedOperationException();
  }
}
