/*
 * Injection method that Hilt_WarehouseManagementActivity.inject() calls on the activity component.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

public interface WarehouseManagementActivity_GeneratedInjector {
    void injectWarehouseManagementActivity(WarehouseManagementActivity warehouseManagementActivity);
}
