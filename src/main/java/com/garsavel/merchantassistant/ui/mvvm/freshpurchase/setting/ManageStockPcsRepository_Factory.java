/*
 * Builds ManageStockPcsRepository from a ManageStockItemClassLocalDataSource supplied by a
 * provider. get asks the provider for a data source on each call and passes it to newInstance,
 * which constructs the repository directly.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

public final class ManageStockPcsRepository_Factory implements javax.inject.Provider {
  private final javax.inject.Provider localDataSourceProvider;

  private ManageStockPcsRepository_Factory(
      javax.inject.Provider localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ManageStockPcsRepository get() {
    // The raw provider's value is cast, so any other type throws ClassCastException here.
    return newInstance((ManageStockItemClassLocalDataSource) localDataSourceProvider.get());
  }

  public static ManageStockPcsRepository_Factory create(
      javax.inject.Provider localDataSourceProvider) {
    return new ManageStockPcsRepository_Factory(localDataSourceProvider);
  }

  public static ManageStockPcsRepository newInstance(
      ManageStockItemClassLocalDataSource localDataSource) {
    return new ManageStockPcsRepository(localDataSource);
  }
}
