package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

/**
 * Fills RangeItemSelectActivity.inventoryRepository after the activity has been constructed.
 */
public final class RangeItemSelectActivity_MembersInjector implements bg.a_2 {
  private final lg.d_2 inventoryRepositoryProvider;

  private RangeItemSelectActivity_MembersInjector(
      lg.d_2 inventoryRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  public static bg.a_2 create(
      lg.d_2 inventoryRepositoryProvider) {
    return new RangeItemSelectActivity_MembersInjector(inventoryRepositoryProvider);
  }

  /**
   * Untyped entry point; it throws ClassCastException unless the instance is a
   * RangeItemSelectActivity.
   */
  public void injectMembers(Object instance) {
    injectMembers((RangeItemSelectActivity) instance);
  }

  public void injectMembers(RangeItemSelectActivity instance) {
    // Asks the provider for a repository on each injection, so each call assigns whatever the
    // provider returns at that moment.
    injectInventoryRepository(instance, (InventoryRepository) inventoryRepositoryProvider.get());
  }

  public static void injectInventoryRepository(RangeItemSelectActivity instance,
      InventoryRepository inventoryRepository) {
    // Assigns the field directly, so inventoryRepository must not be private.
    instance.inventoryRepository = inventoryRepository;
  }
}
