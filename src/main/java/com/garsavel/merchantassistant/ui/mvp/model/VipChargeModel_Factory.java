package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class VipChargeModel_Factory implements lg.d_2<VipChargeModel> {
  private final lg.d_2<Api> apiProvider;

  private VipChargeModel_Factory(lg.d_2<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VipChargeModel get() {
    // api is assigned after the no-argument constructor returns, so VipChargeModel cannot rely on
    // it during construction.
    VipChargeModel instance = newInstance();
    VipChargeModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static VipChargeModel_Factory create(lg.d_2<Api> apiProvider) {
    return new VipChargeModel_Factory(apiProvider);
  }

  public static VipChargeModel newInstance() {
    return new VipChargeModel();
  }
}
