/*
 * Provides UpLoadOrderModel through its two-argument constructor, keeping one provider for the
 * DBManager and one for the Api. Each get() draws one value from each provider and passes them to
 * newInstance with the DBManager first and the Api second, in the constructor's parameter order.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class UpLoadOrderModel_Factory implements javax.inject.Provider<UpLoadOrderModel> {
  private final javax.inject.Provider<DBManager> dbManagerProvider;

  private final javax.inject.Provider<Api> apiProvider;

  private UpLoadOrderModel_Factory(
      javax.inject.Provider<DBManager> dbManagerProvider, javax.inject.Provider<Api> apiProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public UpLoadOrderModel get() {
    // Java evaluates arguments from left to right, so the DBManager provider is queried before the
    // Api provider. Whether instances are shared between models depends on the providers' scopes.
    return newInstance(dbManagerProvider.get(), apiProvider.get());
  }

  public static UpLoadOrderModel_Factory create(
      javax.inject.Provider<DBManager> dbManagerProvider, javax.inject.Provider<Api> apiProvider) {
    return new UpLoadOrderModel_Factory(dbManagerProvider, apiProvider);
  }

  public static UpLoadOrderModel newInstance(DBManager dbManager, Api api) {
    return new UpLoadOrderModel(dbManager, api);
  }
}
