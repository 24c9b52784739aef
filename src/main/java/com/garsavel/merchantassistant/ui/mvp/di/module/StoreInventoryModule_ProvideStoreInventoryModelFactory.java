/*
 * Provider for StoreInventoryContract.Model built from a StoreInventoryModule and an upstream
 * provider. Each get() fetches a StoreInventoryModel, hands it to the module and returns the
 * result after a null check. Nothing is cached, so repeated get() calls return whatever the
 * upstream provider supplies each time.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.StoreInventoryContract;
import com.garsavel.merchantassistant.ui.mvp.model.StoreInventoryModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreInventoryModule_ProvideStoreInventoryModelFactory
    implements Provider {
  private final StoreInventoryModule module;

  private final Provider modelProvider;

  private StoreInventoryModule_ProvideStoreInventoryModelFactory(
      StoreInventoryModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StoreInventoryContract.Model get() {
    // The cast assumes modelProvider yields a StoreInventoryModel; any other value throws
    // ClassCastException.
    return provideStoreInventoryModel(module, (StoreInventoryModel) modelProvider.get());
  }

  public static StoreInventoryModule_ProvideStoreInventoryModelFactory create(
      StoreInventoryModule module, Provider modelProvider) {
    return new StoreInventoryModule_ProvideStoreInventoryModelFactory(module, modelProvider);
  }

  /** Proxies {@link StoreInventoryModule#provideStoreInventoryModel(StoreInventoryModel)}. */
  public static StoreInventoryContract.Model provideStoreInventoryModel(
      StoreInventoryModule instance, StoreInventoryModel model) {
    StoreInventoryContract.Model provided = instance.provideStoreInventoryModel(model);
    // The module returns its argument unchanged, so this fails only when modelProvider supplied
    // null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
