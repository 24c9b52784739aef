/*
 * Provides the contract's view by casting the given Context, so that Context must implement
 * InventoryEntryListContract.View or a ClassCastException follows. The model is passed through
 * unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.content.Context;

public class InventoryEntryListModule {

  public InventoryEntryListContract.View provideInventoryEntryView(Context context) {
    return (InventoryEntryListContract.View) context;
  }

  public InventoryEntryListContract.Model provideInventoryEntryModel(InventoryEntryListModel inventoryEntryListModel) {
    return inventoryEntryListModel;
  }
}
