/*
 * Provider of MainViewModel_AssistedFactory objects. get hands over the repository provider
 * itself, so a MainRepository is resolved only when the assisted factory later builds a view
 * model, and each get returns a new assisted factory.
 */
package cn.garbevel.bxtapp.data;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory_Factory implements Provider {
  private final Provider<MainRepository> mainRepositoryProvider;

  public MainViewModel_AssistedFactory_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MainViewModel_AssistedFactory get() {
    return newInstance(mainRepositoryProvider);
  }

  public static MainViewModel_AssistedFactory_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new MainViewModel_AssistedFactory_Factory(mainRepositoryProvider);
  }

  public static MainViewModel_AssistedFactory newInstance(
      Provider<MainRepository> mainRepositoryProvider) {
    return new MainViewModel_AssistedFactory(mainRepositoryProvider);
  }
}
