/*
 * Provides InventoryEntryListContract.Model from InventoryEntryListModule. Each get() obtains an
 * InventoryEntryListModel from modelProvider and hands it to the module, which returns it typed as
 * the contract.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InventoryEntryListModule_ProvideInventoryEntryModelFactory implements Provider<InventoryEntryListContract.Model> {
  private final InventoryEntryListModule module;

  private final Provider<InventoryEntryListModel> modelProvider;

  private InventoryEntryListModule_ProvideInventoryEntryModelFactory(
      InventoryEntryListModule module, Provider<InventoryEntryListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InventoryEntryListContract.Model get() {
    // Every call asks modelProvider for a model, so reuse depends on how that provider is scoped.
    return provideInventoryEntryModel(module, modelProvider.get());
  }

  public static InventoryEntryListModule_ProvideInventoryEntryModelFactory create(
      InventoryEntryListModule module, Provider<InventoryEntryListModel> modelProvider) {
    return new InventoryEntryListModule_ProvideInventoryEntryModelFactory(module, modelProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNull before it is returned.
   */
  public static InventoryEntryListContract.Model provideInventoryEntryModel(
      InventoryEntryListModule instance, InventoryEntryListModel model) {
    InventoryEntryListContract.Model provided = instance.provideInventoryEntryModel(model);
    // When the module returns null, a NullPointerException is thrown here, so callers never
    // receive a null model.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
