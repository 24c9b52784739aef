/*
 * Supplies DeliveryOutModel instances: get builds the model with its no-argument constructor, then
 * pulls an Api from the stored provider and sets it on the model's field through the members
 * injector, so each returned model already has its Api.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryOutModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private DeliveryOutModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public DeliveryOutModel get() {
    DeliveryOutModel instance = newInstance();
    DeliveryOutModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static DeliveryOutModel_Factory create(javax.inject.Provider mApiProvider) {
    return new DeliveryOutModel_Factory(mApiProvider);
  }

  public static DeliveryOutModel newInstance() {
    return new DeliveryOutModel();
  }
}
