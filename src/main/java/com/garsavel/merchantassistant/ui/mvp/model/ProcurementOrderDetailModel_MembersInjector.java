/*
 * Sets the dbManager and mApi fields of a ProcurementOrderDetailModel that already exists.
 * injectMembers takes one value from each provider and passes it to the static setters, which the
 * factory in the same package also calls directly when it builds a model. The Object overload
 * casts and forwards, so passing any other type throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementOrderDetailModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider dbManagerProvider;
  private final javax.inject.Provider mApiProvider;

  private ProcurementOrderDetailModel_MembersInjector(javax.inject.Provider dbManagerProvider, javax.inject.Provider mApiProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider dbManagerProvider, javax.inject.Provider mApiProvider) {
    return new ProcurementOrderDetailModel_MembersInjector(dbManagerProvider, mApiProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((ProcurementOrderDetailModel) instance);
  }

  public void injectMembers(ProcurementOrderDetailModel instance) {
    injectDbManager(instance, (DBManager) dbManagerProvider.get());
    injectMApi(instance, (Api) mApiProvider.get());
  }

  /**
   * Writes the package-private field directly, so the model needs no setter, and any earlier value
   * is overwritten.
   */
  public static void injectDbManager(ProcurementOrderDetailModel instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }

  public static void injectMApi(ProcurementOrderDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
