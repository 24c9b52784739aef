/*
 * Supplies InventoryEntryListModel instances. Each get() takes an Api from the provider and builds
 * a new model through newInstance, so this class never caches a model.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class InventoryEntryListModel_Factory implements Provider<InventoryEntryListModel> {
  private final Provider<Api> mApiProvider;

  private InventoryEntryListModel_Factory(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public InventoryEntryListModel get() {
    return newInstance(mApiProvider.get());
  }

  public static InventoryEntryListModel_Factory create(Provider<Api> mApiProvider) {
    return new InventoryEntryListModel_Factory(mApiProvider);
  }

  public static InventoryEntryListModel newInstance(Api mApi) {
    return new InventoryEntryListModel(mApi);
  }
}
