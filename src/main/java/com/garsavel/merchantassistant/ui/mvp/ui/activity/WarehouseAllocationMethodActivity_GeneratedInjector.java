/*
 * Hilt-style entry point declaring one injection method for WarehouseAllocationMethodActivity
 * instances.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface WarehouseAllocationMethodActivity_GeneratedInjector {
  void injectWarehouseAllocationMethodActivity(
      WarehouseAllocationMethodActivity warehouseAllocationMethodActivity);
}
