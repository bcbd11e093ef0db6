/*
 * Dagger provider that builds a MainRepository. Each get resolves a MainApi from the stored
 * provider and passes it to newInstance, so every call yields a new repository; create and
 * newInstance are static entry points.
 */
package cn.garbevel.bxtapp.data;

import javax.inject.Provider;

public final class MainRepository_Factory implements Provider {
  private final Provider<MainApi> mainApiProvider;

  public MainRepository_Factory(Provider<MainApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  @Override
  public MainRepository get() {
    return newInstance(mainApiProvider.get());
  }

  public static MainRepository_Factory create(Provider<MainApi> mainApiProvider) {
    return new MainRepository_Factory(mainApiProvider);
  }

  public static MainRepository newInstance(MainApi mainApi) {
    return new MainRepository(mainApi);
  }
}
