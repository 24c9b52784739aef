package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

/**
 * Contract that inject() casts the component to so it can inject InventoryDiscrepancyActivity.
 */
public interface InventoryDiscrepancyActivity_GeneratedInjector {
  void injectInventoryDiscrepancyActivity(InventoryDiscrepancyActivity inventoryDiscrepancyActivity);
}
