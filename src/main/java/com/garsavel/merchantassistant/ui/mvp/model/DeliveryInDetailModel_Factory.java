/*
 * A Provider that builds a new DeliveryInDetailModel on each get() and passes the Api from the
 * wrapped provider to its constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryInDetailModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private DeliveryInDetailModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static DeliveryInDetailModel_Factory create(javax.inject.Provider mApiProvider) {
    return new DeliveryInDetailModel_Factory(mApiProvider);
  }

  public static DeliveryInDetailModel newInstance(Api api) {
    return new DeliveryInDetailModel(api);
  }

  @Override
  public DeliveryInDetailModel get() {
    // The raw provider returns Object, so the value is cast to Api here.
    return newInstance((Api) mApiProvider.get());
  }

}
