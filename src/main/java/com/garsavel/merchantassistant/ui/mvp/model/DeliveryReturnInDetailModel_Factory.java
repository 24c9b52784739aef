/*
 * Supplies DeliveryReturnInDetailModel instances by taking an Api from the stored provider on each
 * get call and passing it to the model's constructor through newInstance, so no separate field
 * injection step follows.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryReturnInDetailModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private DeliveryReturnInDetailModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public DeliveryReturnInDetailModel get() {
    return newInstance((Api) mApiProvider.get());
  }

  public static DeliveryReturnInDetailModel_Factory create(javax.inject.Provider mApiProvider) {
    return new DeliveryReturnInDetailModel_Factory(mApiProvider);
  }

  public static DeliveryReturnInDetailModel newInstance(Api api) {
    return new DeliveryReturnInDetailModel(api);
  }
}
