/*
 * Static helper that builds a LauncherViewModelAssistedFactory from a MainRepository provider,
 * passing the provider through unresolved so each view model fetches the repository at creation.
 */
package cn.garbevel.bxtapp.launcher;

import cn.garbevel.bxtapp.data.MainRepository;

import javax.inject.Provider;

public final class LauncherViewModelAssistedFactoryProvider {
  public static LauncherViewModelAssistedFactory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new LauncherViewModelAssistedFactory(mainRepositoryProvider);
  }
}
