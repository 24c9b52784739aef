/*
 * Writes an Api from the wrapped provider into the api field of an existing DeliveryAreaModel.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryAreaModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider apiProvider;

  private DeliveryAreaModel_MembersInjector(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider apiProvider) {
    return new DeliveryAreaModel_MembersInjector(apiProvider);
  }

  public void injectMembers(Object instance) {
    // Casts and delegates for the untyped interface; an object of another type throws
    // ClassCastException.
    injectMembers((DeliveryAreaModel) instance);
  }

  public void injectMembers(DeliveryAreaModel instance) {
    injectApi(instance, (Api) apiProvider.get());
  }

  public static void injectApi(DeliveryAreaModel instance, Api api) {
    // Static so DeliveryAreaModel_Factory can call it directly with an Api it already holds.
    instance.api = api;
  }

}
