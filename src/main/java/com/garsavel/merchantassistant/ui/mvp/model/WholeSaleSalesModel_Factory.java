package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import lg.d_2;

public final class WholeSaleSalesModel_Factory implements d_2<WholeSaleSalesModel> {
  private final d_2<Api> mApiProvider;

  private WholeSaleSalesModel_Factory(d_2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WholeSaleSalesModel get() {
    // Each get() returns a new model with mApi assigned first.
    WholeSaleSalesModel instance = newInstance();
    WholeSaleSalesModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static WholeSaleSalesModel_Factory create(d_2<Api> mApiProvider) {
    return new WholeSaleSalesModel_Factory(mApiProvider);
  }

  public static WholeSaleSalesModel newInstance() {
    return new WholeSaleSalesModel();
  }
}
