/*
 * Builds CustomerPresenter objects from one model provider. create wraps the provider, and each
 * get pulls a new CustomerModel, casts it and passes it to newInstance.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.CustomerModel;

public final class CustomerPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private CustomerPresenter_Factory(javax.inject.Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerPresenter get() {
    return newInstance((CustomerModel) modelProvider.get());
  }

  public static CustomerPresenter_Factory create(javax.inject.Provider modelProvider) {
    return new CustomerPresenter_Factory(modelProvider);
  }

  public static CustomerPresenter newInstance(CustomerModel model) {
    return new CustomerPresenter(model);
  }
}
