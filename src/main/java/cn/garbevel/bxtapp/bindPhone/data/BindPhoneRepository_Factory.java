/*
 * Dagger provider that builds a BindPhoneRepository. Each get resolves a fresh BindPhoneApi from
 * the stored provider and hands it to newInstance, so every call returns a new repository. The
 * static create and newInstance let wiring code build either piece directly.
 */
package cn.garbevel.bxtapp.bindPhone.data;

import javax.inject.Provider;

public final class BindPhoneRepository_Factory implements Provider {
  private final Provider<BindPhoneApi> bindPhoneApiProvider;

  public BindPhoneRepository_Factory(Provider<BindPhoneApi> bindPhoneApiProvider) {
    this.bindPhoneApiProvider = bindPhoneApiProvider;
  }

  @Override
  public BindPhoneRepository get() {
    return newInstance(bindPhoneApiProvider.get());
  }

  public static BindPhoneRepository_Factory create(Provider<BindPhoneApi> bindPhoneApiProvider) {
    return new BindPhoneRepository_Factory(bindPhoneApiProvider);
  }

  public static BindPhoneRepository newInstance(BindPhoneApi bindPhoneApi) {
    return new BindPhoneRepository(bindPhoneApi);
  }
}
