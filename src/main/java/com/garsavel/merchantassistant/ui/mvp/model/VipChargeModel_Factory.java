/*
 * Builds a VipChargeModel with the empty constructor, then sets its api field in get() through
 * VipChargeModel_MembersInjector.injectApi. The value is drawn from the provider, so each call
 * returns a new model with api assigned.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class VipChargeModel_Factory implements javax.inject.Provider<VipChargeModel> {
  private final javax.inject.Provider<Api> apiProvider;

  private VipChargeModel_Factory(javax.inject.Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VipChargeModel get() {
    VipChargeModel instance = newInstance();
    VipChargeModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static VipChargeModel_Factory create(javax.inject.Provider<Api> apiProvider) {
    return new VipChargeModel_Factory(apiProvider);
  }

  public static VipChargeModel newInstance() {
    return new VipChargeModel();
  }
}
