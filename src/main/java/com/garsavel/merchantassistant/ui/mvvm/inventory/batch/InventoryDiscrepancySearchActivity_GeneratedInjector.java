package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

/**
 * Contract that inject() casts the component to in order to fill
 * InventoryDiscrepancySearchActivity's members.
 */
public interface InventoryDiscrepancySearchActivity_GeneratedInjector {
  void injectInventoryDiscrepancySearchActivity(
      InventoryDiscrepancySearchActivity inventoryDiscrepancySearchActivity);
}
