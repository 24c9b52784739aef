/*
 * Builds WmsProcurementStorageDetailViewModel instances from an Api provider. create() wraps the
 * provider, and each get() fetches an Api and passes it to newInstance, so every call yields a new
 * view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail;

import com.garsavel.merchantassistant.net.Api;

public final class WmsProcurementStorageDetailViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private WmsProcurementStorageDetailViewModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WmsProcurementStorageDetailViewModel get() {
    // The raw Provider's result is cast to Api, so a provider of another type fails here.
    return newInstance((Api) mApiProvider.get());
  }

  public static WmsProcurementStorageDetailViewModel_Factory create(javax.inject.Provider mApiProvider) {
    return new WmsProcurementStorageDetailViewModel_Factory(mApiProvider);
  }

  public static WmsProcurementStorageDetailViewModel newInstance(Api mApi) {
    return new WmsProcurementStorageDetailViewModel(mApi);
  }
}
