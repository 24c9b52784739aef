/*
 * A Provider that creates a DeliveryAreaModel with its no-argument constructor and then assigns
 * its api field through DeliveryAreaModel_MembersInjector.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryAreaModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private DeliveryAreaModel_Factory(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static DeliveryAreaModel_Factory create(javax.inject.Provider apiProvider) {
    return new DeliveryAreaModel_Factory(apiProvider);
  }

  public static DeliveryAreaModel newInstance() {
    return new DeliveryAreaModel();
  }

  @Override
  public DeliveryAreaModel get() {
    DeliveryAreaModel instance = newInstance();
    // The model gets its Api only here, after construction; each get() builds a new model and
    // queries the Api provider again.
    DeliveryAreaModel_MembersInjector.injectApi(instance, (Api) apiProvider.get());
    return instance;
  }

}
