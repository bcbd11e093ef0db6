/*
 * Provider that yields AICreatorViewModel_AssistedFactory objects. Unlike
 * AICreatorRepository_Factory, its get() does not resolve the providers it holds; it passes the
 * Provider objects themselves into the assisted factory, which defers resolving them until a view
 * model is created.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data;

import com.app.base.data.app.AppDataSource;

import javax.inject.Provider;

public final class AICreatorViewModel_AssistedFactory_Factory implements Provider<AICreatorViewModel_AssistedFactory> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<AICreatorRepository> repositoryProvider;

  public AICreatorViewModel_AssistedFactory_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<AICreatorRepository> repositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AICreatorViewModel_AssistedFactory get() {
    // Passing the providers rather than their values means each view model's dependencies are
    // fetched when that view model is created, not when this assisted factory is built.
    return newInstance(appDataSourceProvider, repositoryProvider);
  }

  public static AICreatorViewModel_AssistedFactory_Factory create(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<AICreatorRepository> repositoryProvider) {
    return new AICreatorViewModel_AssistedFactory_Factory(appDataSourceProvider, repositoryProvider);
  }

  public static AICreatorViewModel_AssistedFactory newInstance(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<AICreatorRepository> repositoryProvider) {
    return new AICreatorViewModel_AssistedFactory(appDataSourceProvider, repositoryProvider);
  }
}
