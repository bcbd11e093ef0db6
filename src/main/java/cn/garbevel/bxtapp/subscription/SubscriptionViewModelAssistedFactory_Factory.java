/*
 * Static helper that builds a SubscriptionViewModelAssistedFactory around the given MainRepository
 * provider.
 */
package cn.garbevel.bxtapp.subscription;

import cn.garbevel.bxtapp.data.MainRepository;

import javax.inject.Provider;

public final class SubscriptionViewModelAssistedFactory_Factory {
  public static SubscriptionViewModelAssistedFactory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new SubscriptionViewModelAssistedFactory(mainRepositoryProvider);
  }
}
