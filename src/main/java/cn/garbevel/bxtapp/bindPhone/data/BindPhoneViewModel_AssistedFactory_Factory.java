/*
 * Provider of BindPhoneViewModel_AssistedFactory objects. get passes the stored repository
 * provider itself, not a resolved repository, so no repository is built until the assisted factory
 * creates a view model. Each get call returns a new assisted factory.
 */
package cn.garbevel.bxtapp.bindPhone.data;

import javax.inject.Provider;

public final class BindPhoneViewModel_AssistedFactory_Factory implements Provider {
  private final Provider<BindPhoneRepository> bindPhoneRepositoryProvider;

  public BindPhoneViewModel_AssistedFactory_Factory(
      Provider<BindPhoneRepository> bindPhoneRepositoryProvider) {
    this.bindPhoneRepositoryProvider = bindPhoneRepositoryProvider;
  }

  @Override
  public BindPhoneViewModel_AssistedFactory get() {
    return newInstance(bindPhoneRepositoryProvider);
  }

  public static BindPhoneViewModel_AssistedFactory_Factory create(
      Provider<BindPhoneRepository> bindPhoneRepositoryProvider) {
    return new BindPhoneViewModel_AssistedFactory_Factory(bindPhoneRepositoryProvider);
  }

  public static BindPhoneViewModel_AssistedFactory newInstance(
      Provider<BindPhoneRepository> bindPhoneRepositoryProvider) {
    return new BindPhoneViewModel_AssistedFactory(bindPhoneRepositoryProvider);
  }
}
