package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementStorageModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private ProcurementStorageModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static ProcurementStorageModel_Factory create(lg.d_2 mApiProvider) {
    return new ProcurementStorageModel_Factory(mApiProvider);
  }

  public static ProcurementStorageModel newInstance(Api mApi) {
    return new ProcurementStorageModel(mApi);
  }

  @Override
  public ProcurementStorageModel get() {
    return newInstance((Api) mApiProvider.get());
  }
}
