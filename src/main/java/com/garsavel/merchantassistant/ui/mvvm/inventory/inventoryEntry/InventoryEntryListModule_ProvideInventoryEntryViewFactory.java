/*
 * Provides InventoryEntryListContract.View by passing the Context from contextProvider to
 * InventoryEntryListModule. The module's cast fails unless that Context implements the view
 * interface.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InventoryEntryListModule_ProvideInventoryEntryViewFactory implements Provider<InventoryEntryListContract.View> {
  private final InventoryEntryListModule module;

  private final Provider<android.content.Context> contextProvider;

  private InventoryEntryListModule_ProvideInventoryEntryViewFactory(
      InventoryEntryListModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InventoryEntryListContract.View get() {
    // The Context is fetched anew from contextProvider on every call.
    return provideInventoryEntryView(module, contextProvider.get());
  }

  public static InventoryEntryListModule_ProvideInventoryEntryViewFactory create(
      InventoryEntryListModule module, Provider<android.content.Context> contextProvider) {
    return new InventoryEntryListModule_ProvideInventoryEntryViewFactory(module, contextProvider);
  }

  /**
   * The cast result goes through Preconditions.checkNotNull before it is returned.
   */
  public static InventoryEntryListContract.View provideInventoryEntryView(InventoryEntryListModule instance,
      android.content.Context context) {
    // The cast happens inside the module, so a Context of the wrong type fails with
    // ClassCastException before the null check runs.
    InventoryEntryListContract.View view = instance.provideInventoryEntryView(context);
    // Casting null succeeds, so a null Context gets past the module and is rejected here with a
    // NullPointerException.
    Preconditions.checkNotNull(view);
    return view;
  }
}
