package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class PurchaseReturnModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private PurchaseReturnModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static PurchaseReturnModel_Factory create(lg.d_2 mApiProvider) {
    return new PurchaseReturnModel_Factory(mApiProvider);
  }

  public static PurchaseReturnModel newInstance() {
    // mApi is still null here.
    return new PurchaseReturnModel();
  }

  @Override
  public PurchaseReturnModel get() {
    PurchaseReturnModel instance = newInstance();
    PurchaseReturnModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
