/*
 * A Provider that builds a new CustomerModel on each get() and hands it the Api from the wrapped
 * provider.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class CustomerModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private CustomerModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static CustomerModel_Factory create(javax.inject.Provider mApiProvider) {
    return new CustomerModel_Factory(mApiProvider);
  }

  public static CustomerModel newInstance(Api api) {
    return new CustomerModel(api);
  }

  @Override
  public CustomerModel get() {
    // The value is cast from Object because the provider is raw.
    return newInstance((Api) mApiProvider.get());
  }

}
