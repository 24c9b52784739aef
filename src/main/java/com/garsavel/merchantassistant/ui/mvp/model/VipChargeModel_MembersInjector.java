/*
 * Assigns the api field of a VipChargeModel that already exists. injectMembers draws an Api from
 * the provider on each call and forwards it to the static injectApi, which VipChargeModel_Factory
 * also uses.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class VipChargeModel_MembersInjector implements dagger.MembersInjector<VipChargeModel> {
  private final javax.inject.Provider<Api> apiProvider;

  private VipChargeModel_MembersInjector(javax.inject.Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static dagger.MembersInjector<VipChargeModel> create(javax.inject.Provider<Api> apiProvider) {
    return new VipChargeModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(VipChargeModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(VipChargeModel instance, Api api) {
    // This is a direct assignment, so a second injection replaces the first Api.
    instance.api = api;
  }
}
