/*
 * Supplies DeliveryReturnDetailModel instances: get constructs the model, then pulls an Api from
 * the stored provider and writes it into the model's field via the members injector before
 * returning, so each call yields a new model with its Api set.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryReturnDetailModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private DeliveryReturnDetailModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public DeliveryReturnDetailModel get() {
    DeliveryReturnDetailModel instance = newInstance();
    DeliveryReturnDetailModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static DeliveryReturnDetailModel_Factory create(javax.inject.Provider mApiProvider) {
    return new DeliveryReturnDetailModel_Factory(mApiProvider);
  }

  public static DeliveryReturnDetailModel newInstance() {
    return new DeliveryReturnDetailModel();
  }
}
