/*
 * Supplies PurchaseInStorageBatchModel instances. get calls the no-argument constructor, then
 * takes an Api from the provider and writes it with
 * PurchaseInStorageBatchModel_MembersInjector.injectMApi. The cast of the provider's value is
 * unchecked, so a provider of another type fails with ClassCastException inside get.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class PurchaseInStorageBatchModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private PurchaseInStorageBatchModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static PurchaseInStorageBatchModel_Factory create(javax.inject.Provider mApiProvider) {
    return new PurchaseInStorageBatchModel_Factory(mApiProvider);
  }

  public static PurchaseInStorageBatchModel newInstance() {
    return new PurchaseInStorageBatchModel();
  }

  @Override
  public PurchaseInStorageBatchModel get() {
    PurchaseInStorageBatchModel instance = newInstance();
    PurchaseInStorageBatchModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
