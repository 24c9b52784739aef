/*
 * Exposes the module's Model binding as a Provider. get() obtains an InventoryEntryDetailModel
 * from modelProvider and runs it through the module's provider method, which returns it unchanged
 * as the Model interface.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InventoryEntryDetailModule_ProvideInventoryEntryDetailModelFactory
    implements Provider<InventoryEntryDetailContract.Model> {
  private final InventoryEntryDetailModule module;

  private final Provider<InventoryEntryDetailModel> modelProvider;

  private InventoryEntryDetailModule_ProvideInventoryEntryDetailModelFactory(
      InventoryEntryDetailModule module, Provider<InventoryEntryDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InventoryEntryDetailContract.Model get() {
    return provideInventoryEntryDetailModel(module, modelProvider.get());
  }

  public static InventoryEntryDetailModule_ProvideInventoryEntryDetailModelFactory create(
      InventoryEntryDetailModule module, Provider<InventoryEntryDetailModel> modelProvider) {
    return new InventoryEntryDetailModule_ProvideInventoryEntryDetailModelFactory(
        module, modelProvider);
  }

  /**
   * checkNotNull throws NullPointerException if the module returns null, so get() never hands out
   * a null Model.
   */
  public static InventoryEntryDetailContract.Model provideInventoryEntryDetailModel(
      InventoryEntryDetailModule instance, InventoryEntryDetailModel model) {
    InventoryEntryDetailContract.Model provided = instance.provideInventoryEntryDetailModel(model);
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
