/*
 * Builds InventoryEntryListPresenter for dependency injection from a model provider and a view
 * provider. create only stores the two providers, while each get asks both for a value, casts them
 * to the contract types and calls newInstance, so every get yields a new presenter.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import javax.inject.Provider;

public final class InventoryEntryListPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private InventoryEntryListPresenter_Factory(
      Provider modelProvider,
      Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public InventoryEntryListPresenter get() {
    return newInstance((InventoryEntryListContract.Model) modelProvider.get(),
        (InventoryEntryListContract.View) rootViewProvider.get());
  }

  public static InventoryEntryListPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider) {
    return new InventoryEntryListPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static InventoryEntryListPresenter newInstance(InventoryEntryListContract.Model model,
      InventoryEntryListContract.View rootView) {
    return new InventoryEntryListPresenter(model, rootView);
  }
}
