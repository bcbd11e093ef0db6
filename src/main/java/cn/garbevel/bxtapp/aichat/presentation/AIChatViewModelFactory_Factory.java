/*
 * Supplies AIChatViewModelFactory objects to the dependency graph by keeping the two dependency
 * providers and wrapping them in a new factory each time get is called.
 */
package cn.garbevel.bxtapp.aichat.presentation;

import cn.garbevel.bxtapp.aichat.data.AIChatRepository;

import com.app.base.data.app.AppDataSource;

import javax.inject.Provider;

public final class AIChatViewModelFactory_Factory implements Provider {

  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<AIChatRepository> aiChatRepositoryProvider;

  public AIChatViewModelFactory_Factory(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<AIChatRepository> aiChatRepositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.aiChatRepositoryProvider = aiChatRepositoryProvider;
  }

  @Override
  public AIChatViewModelFactory get() {
    // Hands over the providers themselves rather than their values, so the returned factory still
    // resolves its dependencies lazily inside create.
    return newInstance(appDataSourceProvider, aiChatRepositoryProvider);
  }

  /**
   * Static builder that lets callers make the factory from providers without holding an instance
   * of this class.
   */
  public static AIChatViewModelFactory newInstance(Provider<AppDataSource> appDataSourceProvider,
      Provider<AIChatRepository> aiChatRepositoryProvider) {
    return new AIChatViewModelFactory(appDataSourceProvider, aiChatRepositoryProvider);
  }
}
