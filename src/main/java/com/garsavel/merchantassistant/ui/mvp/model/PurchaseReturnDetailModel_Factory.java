/*
 * Supplies PurchaseReturnDetailModel instances. get calls the empty constructor, then sets mApi
 * and dbManager through the static setters on PurchaseReturnDetailModel_MembersInjector, with a
 * fresh value from each provider. create takes mApi first and dbManager second. If a call site
 * swaps them, each provider lands in the wrong slot and fails with ClassCastException at the first
 * get.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class PurchaseReturnDetailModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private final javax.inject.Provider dbManagerProvider;

  private PurchaseReturnDetailModel_Factory(javax.inject.Provider mApiProvider,
      javax.inject.Provider dbManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public static PurchaseReturnDetailModel_Factory create(javax.inject.Provider mApiProvider,
      javax.inject.Provider dbManagerProvider) {
    return new PurchaseReturnDetailModel_Factory(mApiProvider, dbManagerProvider);
  }

  public static PurchaseReturnDetailModel newInstance() {
    return new PurchaseReturnDetailModel();
  }

  @Override
  public PurchaseReturnDetailModel get() {
    PurchaseReturnDetailModel instance = newInstance();
    PurchaseReturnDetailModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    PurchaseReturnDetailModel_MembersInjector.injectDbManager(instance, (DBManager) dbManagerProvider.get());
    return instance;
  }
}
