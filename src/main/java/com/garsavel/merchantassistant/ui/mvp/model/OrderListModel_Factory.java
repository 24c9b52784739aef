/*
 * Supplies OrderListModel instances by constructor injection. Unlike the field-injected models
 * beside it, the Api goes into the constructor, so the model is complete as soon as newInstance
 * returns.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class OrderListModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private OrderListModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  /**
   * Each call fetches an Api and builds a new model.
   */
  @Override public OrderListModel get() {  
    return newInstance((Api) mApiProvider.get());
  }

  public static OrderListModel_Factory create(javax.inject.Provider mApiProvider) {  
    return new OrderListModel_Factory(mApiProvider);
  }

  /** Proxies {@link OrderListModel#OrderListModel(Api)}. */
  public static OrderListModel newInstance(Api api) {
    return new OrderListModel(api);
  }
}
