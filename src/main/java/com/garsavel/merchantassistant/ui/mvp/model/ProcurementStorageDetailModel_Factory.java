/*
 * Supplies ProcurementStorageDetailModel instances by constructor injection. get asks mApiProvider
 * for an Api, casts it and passes it to newInstance, which calls the one-argument constructor. No
 * separate injection step follows, so the model has its Api as soon as it is built.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementStorageDetailModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private ProcurementStorageDetailModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static ProcurementStorageDetailModel_Factory create(javax.inject.Provider mApiProvider) {
    return new ProcurementStorageDetailModel_Factory(mApiProvider);
  }

  public static ProcurementStorageDetailModel newInstance(Api mApi) {
    return new ProcurementStorageDetailModel(mApi);
  }

  @Override
  public ProcurementStorageDetailModel get() {
    return newInstance((Api) mApiProvider.get());
  }
}
