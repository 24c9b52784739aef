package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class VipChargeModel_MembersInjector implements bg.a_2<VipChargeModel> {
  private final lg.d_2<Api> apiProvider;

  private VipChargeModel_MembersInjector(lg.d_2<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static bg.a_2<VipChargeModel> create(lg.d_2<Api> apiProvider) {
    return new VipChargeModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(VipChargeModel instance) {
    injectApi(instance, apiProvider.get());
  }

  /**
   * This writes the api field directly, so the field must stay non-private and this class in the
   * same package.
   */
  public static void injectApi(VipChargeModel instance, Api api) {
    instance.api = api;
  }
}
