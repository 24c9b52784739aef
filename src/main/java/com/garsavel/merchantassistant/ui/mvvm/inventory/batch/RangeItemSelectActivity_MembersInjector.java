/*
 * A dagger.MembersInjector for RangeItemSelectActivity that stores a provider. On each
 * injectMembers call it takes a value from that provider and writes it into the activity's
 * inventoryRepository field.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

public final class RangeItemSelectActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider inventoryRepositoryProvider;

  private RangeItemSelectActivity_MembersInjector(
      javax.inject.Provider inventoryRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider inventoryRepositoryProvider) {
    return new RangeItemSelectActivity_MembersInjector(inventoryRepositoryProvider);
  }

  /**
   * Untyped entry point; an instance of any other class fails the cast with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((RangeItemSelectActivity) instance);
  }

  public void injectMembers(RangeItemSelectActivity instance) {
    injectInventoryRepository(instance, (InventoryRepository) inventoryRepositoryProvider.get());
  }

  public static void injectInventoryRepository(RangeItemSelectActivity instance,
      InventoryRepository inventoryRepository) {
    instance.inventoryRepository = inventoryRepository;
  }
}
