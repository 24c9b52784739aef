package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class PurchaseInStorageBatchModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private PurchaseInStorageBatchModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static PurchaseInStorageBatchModel_Factory create(lg.d_2 mApiProvider) {
    return new PurchaseInStorageBatchModel_Factory(mApiProvider);
  }

  public static PurchaseInStorageBatchModel newInstance() {
    // mApi is still null here, so the caller must inject it before calling getOrderDetai.
    return new PurchaseInStorageBatchModel();
  }

  @Override
  public PurchaseInStorageBatchModel get() {
    PurchaseInStorageBatchModel instance = newInstance();
    PurchaseInStorageBatchModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
