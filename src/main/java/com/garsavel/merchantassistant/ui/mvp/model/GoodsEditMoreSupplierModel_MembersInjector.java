/*
 * Fills the api field of an existing GoodsEditMoreSupplierModel. Each injectMembers call takes a
 * new value from the provider and stores it via the static injectApi, which the factory also uses;
 * the Object overload casts to the model type before delegating.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class GoodsEditMoreSupplierModel_MembersInjector
    implements dagger.MembersInjector {
  private final javax.inject.Provider apiProvider;

  private GoodsEditMoreSupplierModel_MembersInjector(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((GoodsEditMoreSupplierModel) instance);
  }

  public void injectMembers(GoodsEditMoreSupplierModel instance) {
    injectApi(instance, (Api) apiProvider.get());
  }

  public static dagger.MembersInjector create(javax.inject.Provider apiProvider) {
    return new GoodsEditMoreSupplierModel_MembersInjector(apiProvider);
  }

  public static void injectApi(GoodsEditMoreSupplierModel instance, Api api) {
    instance.api = api;
  }
}
