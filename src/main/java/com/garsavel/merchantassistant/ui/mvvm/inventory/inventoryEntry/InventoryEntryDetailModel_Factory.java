package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

import provider.Provider2;

/**
 * Provider for the model. Every get() builds a new model, taking api and db manager from their
 * providers each time.
 */
public final class InventoryEntryDetailModel_Factory
    implements Provider2<InventoryEntryDetailModel> {
  private final Provider2<Api> mApiProvider;

  private final Provider2<DBManager> dbManagerProvider;

  private InventoryEntryDetailModel_Factory(Provider2<Api> mApiProvider, Provider2<DBManager> dbManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public InventoryEntryDetailModel get() {
    return newInstance(mApiProvider.get(), dbManagerProvider.get());
  }

  public static InventoryEntryDetailModel_Factory create(
      Provider2<Api> mApiProvider, Provider2<DBManager> dbManagerProvider) {
    return new InventoryEntryDetailModel_Factory(mApiProvider, dbManagerProvider);
  }

  /**
   * Builds the model directly when its dependencies are already at hand.
   */
  public static InventoryEntryDetailModel newInstance(Api mApi, DBManager dbManager) {
    return new InventoryEntryDetailModel(mApi, dbManager);
  }
}
