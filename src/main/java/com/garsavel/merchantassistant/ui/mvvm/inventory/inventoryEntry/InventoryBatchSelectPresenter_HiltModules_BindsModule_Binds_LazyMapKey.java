/*
 * Holds the presenter's fully qualified class name as a string key; keepFieldType is a
 * presenter-typed field left unassigned here.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

public final class InventoryBatchSelectPresenter_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryBatchSelectPresenter";
    static InventoryBatchSelectPresenter keepFieldType;
}
