/*
 * Sets the Api and DBManager fields of an existing GoodsPricingDetailModel. injectMembers pulls
 * one value from each provider and hands it to the two static setters, which the factory also
 * calls directly. The setters write the model's package-private fields, so this class has to stay
 * in the model's package.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class GoodsPricingDetailModel_MembersInjector implements dagger.MembersInjector<GoodsPricingDetailModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private final javax.inject.Provider<DBManager> dbManagerProvider;

  private GoodsPricingDetailModel_MembersInjector(javax.inject.Provider<Api> mApiProvider, javax.inject.Provider<DBManager> dbManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public static dagger.MembersInjector<GoodsPricingDetailModel> create(javax.inject.Provider<Api> mApiProvider, javax.inject.Provider<DBManager> dbManagerProvider) {
      return new GoodsPricingDetailModel_MembersInjector(mApiProvider, dbManagerProvider);
  }

  @Override
  public void injectMembers(GoodsPricingDetailModel instance) {
    injectMApi(instance, mApiProvider.get());
    injectDbManager(instance, dbManagerProvider.get());
  }

  /**
   * Writes straight into the field, replacing any value set before; the DBManager setter below
   * does the same.
   */
  public static void injectMApi(GoodsPricingDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }

  public static void injectDbManager(GoodsPricingDetailModel instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
