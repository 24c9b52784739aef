/*
 * String key naming the presenter class; keepFieldType is a static presenter-typed field that is
 * never assigned here.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

public final class InventoryBatchSelectPresenter_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryBatchSelectPresenter";
    static InventoryBatchSelectPresenter keepFieldType;
}
