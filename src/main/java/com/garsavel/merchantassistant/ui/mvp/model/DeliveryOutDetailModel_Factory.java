/*
 * A Provider that builds a new DeliveryOutDetailModel on each get() and passes the Api from the
 * wrapped provider to its constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryOutDetailModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private DeliveryOutDetailModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static DeliveryOutDetailModel_Factory create(javax.inject.Provider mApiProvider) {
    return new DeliveryOutDetailModel_Factory(mApiProvider);
  }

  public static DeliveryOutDetailModel newInstance(Api api) {
    return new DeliveryOutDetailModel(api);
  }

  @Override
  public DeliveryOutDetailModel get() {
    // The raw provider returns Object, so the value is cast to Api here.
    return newInstance((Api) mApiProvider.get());
  }

}
