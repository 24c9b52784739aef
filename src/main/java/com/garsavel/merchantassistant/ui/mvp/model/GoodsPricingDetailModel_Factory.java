/*
 * Supplies GoodsPricingDetailModel instances for dependency injection. get() builds a model with
 * the no-argument constructor and then sets its Api and DBManager fields through the members
 * injector. It draws a fresh value from each provider on every call, so each call yields a new
 * model.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class GoodsPricingDetailModel_Factory implements javax.inject.Provider<GoodsPricingDetailModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private final javax.inject.Provider<DBManager> dbManagerProvider;

  private GoodsPricingDetailModel_Factory(javax.inject.Provider<Api> mApiProvider, javax.inject.Provider<DBManager> dbManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public GoodsPricingDetailModel get() {
    // Fields are set after construction because the model's constructor takes no arguments.
    GoodsPricingDetailModel instance = newInstance();
    GoodsPricingDetailModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    GoodsPricingDetailModel_MembersInjector.injectDbManager(instance, dbManagerProvider.get());
    return instance;
  }

  public static GoodsPricingDetailModel_Factory create(javax.inject.Provider<Api> mApiProvider, javax.inject.Provider<DBManager> dbManagerProvider) {
    return new GoodsPricingDetailModel_Factory(mApiProvider, dbManagerProvider);
  }

  public static GoodsPricingDetailModel newInstance() {
    return new GoodsPricingDetailModel();
  }
}
