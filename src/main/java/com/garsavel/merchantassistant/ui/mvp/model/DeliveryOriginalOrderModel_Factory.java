/*
 * A Provider that builds a new DeliveryOriginalOrderModel on each get() and passes it the Api from
 * the wrapped provider.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryOriginalOrderModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private DeliveryOriginalOrderModel_Factory(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static DeliveryOriginalOrderModel_Factory create(javax.inject.Provider apiProvider) {
    return new DeliveryOriginalOrderModel_Factory(apiProvider);
  }

  public static DeliveryOriginalOrderModel newInstance(Api api) {
    return new DeliveryOriginalOrderModel(api);
  }

  @Override
  public DeliveryOriginalOrderModel get() {
    // The raw provider returns Object, so the value is cast to Api before construction.
    return newInstance((Api) apiProvider.get());
  }

}
