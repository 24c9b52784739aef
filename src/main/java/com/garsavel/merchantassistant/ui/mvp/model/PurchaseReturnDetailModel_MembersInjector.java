/*
 * Writes mApi and dbManager into an existing PurchaseReturnDetailModel. injectMembers takes one
 * value from each provider per call and hands it to the static setters. Those setters write the
 * package-private fields directly and are also called by the factory's get. The Object overload
 * casts and forwards, so any other argument type throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class PurchaseReturnDetailModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private final javax.inject.Provider dbManagerProvider;

  private PurchaseReturnDetailModel_MembersInjector(javax.inject.Provider mApiProvider,
      javax.inject.Provider dbManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  /**
   * The providers are taken by position as raw types, so the compiler cannot catch them being
   * passed in the wrong order.
   */
  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider,
      javax.inject.Provider dbManagerProvider) {
    return new PurchaseReturnDetailModel_MembersInjector(mApiProvider, dbManagerProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((PurchaseReturnDetailModel) instance);
  }

  public void injectMembers(PurchaseReturnDetailModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
    injectDbManager(instance, (DBManager) dbManagerProvider.get());
  }

  public static void injectMApi(PurchaseReturnDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }

  public static void injectDbManager(PurchaseReturnDetailModel instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
