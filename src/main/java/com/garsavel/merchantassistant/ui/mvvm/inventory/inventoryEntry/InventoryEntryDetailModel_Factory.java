/*
 * Builds InventoryEntryDetailModel instances for injection. create wraps the two providers, and
 * each get() pulls an Api and a DBManager from them and passes them to newInstance, so every call
 * yields a fresh model.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class InventoryEntryDetailModel_Factory
    implements Provider<InventoryEntryDetailModel> {
  private final Provider<Api> mApiProvider;

  private final Provider<DBManager> dbManagerProvider;

  private InventoryEntryDetailModel_Factory(Provider<Api> mApiProvider, Provider<DBManager> dbManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public InventoryEntryDetailModel get() {
    return newInstance(mApiProvider.get(), dbManagerProvider.get());
  }

  public static InventoryEntryDetailModel_Factory create(
      Provider<Api> mApiProvider, Provider<DBManager> dbManagerProvider) {
    return new InventoryEntryDetailModel_Factory(mApiProvider, dbManagerProvider);
  }

  /**
   * Calls the constructor directly, so it can be used without any providers.
   */
  public static InventoryEntryDetailModel newInstance(Api mApi, DBManager dbManager) {
    return new InventoryEntryDetailModel(mApi, dbManager);
  }
}
