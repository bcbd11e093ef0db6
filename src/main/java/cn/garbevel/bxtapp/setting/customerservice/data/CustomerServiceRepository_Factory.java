/*
 * Supplies CustomerServiceRepository instances for dependency injection. Each get() call pulls a
 * CustomerServiceApi from the wrapped provider and passes it to newInstance, which builds a new
 * repository around it.
 */
package cn.garbevel.bxtapp.setting.customerservice.data;

import javax.inject.Provider;

public final class CustomerServiceRepository_Factory implements Provider<CustomerServiceRepository> {
  private final Provider<CustomerServiceApi> chatApiProvider;

  public CustomerServiceRepository_Factory(Provider<CustomerServiceApi> chatApiProvider) {
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public CustomerServiceRepository get() {
    // The API is taken from chatApiProvider on every call, so whether repositories share one API
    // depends on how that provider was built.
    return newInstance(chatApiProvider.get());
  }

  public static CustomerServiceRepository_Factory create(
      Provider<CustomerServiceApi> chatApiProvider) {
    return new CustomerServiceRepository_Factory(chatApiProvider);
  }

  public static CustomerServiceRepository newInstance(CustomerServiceApi chatApi) {
    return new CustomerServiceRepository(chatApi);
  }
}
