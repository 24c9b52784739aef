package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BreakageDetailModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private BreakageDetailModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BreakageDetailModel get() {
    BreakageDetailModel instance = newInstance();
    BreakageDetailModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static BreakageDetailModel_Factory create(lg.d_2 mApiProvider) {
    return new BreakageDetailModel_Factory(mApiProvider);
  }

  public static BreakageDetailModel newInstance() {
    return new BreakageDetailModel();
  }
}
