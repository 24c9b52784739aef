/*
 * Builds a ProcurementOrderDetailModel with its no-argument constructor, then sets its dbManager
 * and mApi fields through the static setters on ProcurementOrderDetailModel_MembersInjector. Both
 * providers are kept from create onward and asked for a value on every get, so each model receives
 * whatever the providers hand out at that moment.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementOrderDetailModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider dbManagerProvider;
  private final javax.inject.Provider mApiProvider;

  private ProcurementOrderDetailModel_Factory(javax.inject.Provider dbManagerProvider, javax.inject.Provider mApiProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  public static ProcurementOrderDetailModel_Factory create(javax.inject.Provider dbManagerProvider, javax.inject.Provider mApiProvider) {
    return new ProcurementOrderDetailModel_Factory(dbManagerProvider, mApiProvider);
  }

  public static ProcurementOrderDetailModel newInstance() {
    return new ProcurementOrderDetailModel();
  }

  @Override
  public ProcurementOrderDetailModel get() {
    ProcurementOrderDetailModel instance = newInstance();
    // The casts from the raw providers are unchecked, which the class annotation silences; a
    // provider of the wrong type fails here with ClassCastException.
    ProcurementOrderDetailModel_MembersInjector.injectDbManager(instance, (DBManager) dbManagerProvider.get());
    ProcurementOrderDetailModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
