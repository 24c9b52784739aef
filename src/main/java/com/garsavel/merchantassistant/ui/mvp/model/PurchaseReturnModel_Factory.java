/*
 * Supplies PurchaseReturnModel instances. get builds one with the no-argument constructor, then
 * writes mApi through PurchaseReturnModel_MembersInjector.injectMApi with a value fetched from the
 * provider on that call. A model from newInstance alone keeps a null mApi until it is injected.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class PurchaseReturnModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private PurchaseReturnModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static PurchaseReturnModel_Factory create(javax.inject.Provider mApiProvider) {
    return new PurchaseReturnModel_Factory(mApiProvider);
  }

  public static PurchaseReturnModel newInstance() {
    return new PurchaseReturnModel();
  }

  @Override
  public PurchaseReturnModel get() {
    PurchaseReturnModel instance = newInstance();
    PurchaseReturnModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
