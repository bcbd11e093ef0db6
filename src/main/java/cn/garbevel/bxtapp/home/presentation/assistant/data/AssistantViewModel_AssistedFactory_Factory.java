/*
 * Produces AssistantViewModel_AssistedFactory objects. Unlike AssistantRepository_Factory, get()
 * does not resolve its providers. It passes the Provider objects themselves to newInstance, which
 * defers the lookup of AppDataSource and AssistantRepository until the assisted factory's create
 * runs.
 */
package cn.garbevel.bxtapp.home.presentation.assistant.data;

import com.app.base.data.app.AppDataSource;

import javax.inject.Provider;

public final class AssistantViewModel_AssistedFactory_Factory implements Provider {
    private final Provider<AppDataSource> appDataSourceProvider;
    private final Provider<AssistantRepository> repositoryProvider;

    public AssistantViewModel_AssistedFactory_Factory(Provider<AppDataSource> provider, Provider<AssistantRepository> provider2) {
        this.appDataSourceProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static AssistantViewModel_AssistedFactory_Factory create(Provider<AppDataSource> provider, Provider<AssistantRepository> provider2) {
        return new AssistantViewModel_AssistedFactory_Factory(provider, provider2);
    }

    public static AssistantViewModel_AssistedFactory newInstance(Provider<AppDataSource> provider, Provider<AssistantRepository> provider2) {
        return new AssistantViewModel_AssistedFactory(provider, provider2);
    }

    @Override
    public AssistantViewModel_AssistedFactory get() {
        // Because providers are passed rather than values, a repository is fetched each time a
        // ViewModel is created, not once per assisted factory.
        return newInstance(this.appDataSourceProvider, this.repositoryProvider);
    }
}
