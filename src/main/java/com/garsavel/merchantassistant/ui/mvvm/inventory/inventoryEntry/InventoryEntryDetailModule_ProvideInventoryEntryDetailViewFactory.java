/*
 * Exposes the module's View binding as a Provider. Each get() takes the current Context from
 * contextProvider and has the module cast it to the View interface.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InventoryEntryDetailModule_ProvideInventoryEntryDetailViewFactory
    implements Provider<InventoryEntryDetailContract.View> {
  private final InventoryEntryDetailModule module;

  private final Provider<Context> contextProvider;

  private InventoryEntryDetailModule_ProvideInventoryEntryDetailViewFactory(
      InventoryEntryDetailModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InventoryEntryDetailContract.View get() {
    return provideInventoryEntryDetailView(module, contextProvider.get());
  }

  public static InventoryEntryDetailModule_ProvideInventoryEntryDetailViewFactory create(
      InventoryEntryDetailModule module, Provider<Context> contextProvider) {
    return new InventoryEntryDetailModule_ProvideInventoryEntryDetailViewFactory(
        module, contextProvider);
  }

  /**
   * A ClassCastException from the module's cast propagates out of here. A null Context casts to
   * null, which checkNotNull then rejects with a NullPointerException.
   */
  public static InventoryEntryDetailContract.View provideInventoryEntryDetailView(
      InventoryEntryDetailModule instance, Context context) {
    InventoryEntryDetailContract.View view = instance.provideInventoryEntryDetailView(context);
    Preconditions.checkNotNull(view);
    return view;
  }
}
