/*
 * Supplies ProcurementStorageModel instances through constructor injection. Each get takes an Api
 * from the provider, casts it and hands it to the one-argument constructor through newInstance, so
 * no field-injection step follows. newInstance can also be called directly with any Api.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementStorageModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private ProcurementStorageModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static ProcurementStorageModel_Factory create(javax.inject.Provider mApiProvider) {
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
