package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import lg.d_2;

public final class WholeSaleReturnModel_Factory implements d_2<WholeSaleReturnModel> {
  private final d_2<Api> mApiProvider;

  private WholeSaleReturnModel_Factory(d_2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WholeSaleReturnModel get() {
    // Each get() returns a new model with mApi already set.
    WholeSaleReturnModel instance = newInstance();
    WholeSaleReturnModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static WholeSaleReturnModel_Factory create(d_2<Api> mApiProvider) {
    return new WholeSaleReturnModel_Factory(mApiProvider);
  }

  public static WholeSaleReturnModel newInstance() {
    return new WholeSaleReturnModel();
  }
}
