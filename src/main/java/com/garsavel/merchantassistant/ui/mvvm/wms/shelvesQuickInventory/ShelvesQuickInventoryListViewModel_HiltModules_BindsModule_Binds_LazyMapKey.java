/*
 * Keeps the list view model's fully qualified class name as a string key, together with a static
 * field typed to that same class.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

public final class ShelvesQuickInventoryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ShelvesQuickInventoryListViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryListViewModel";
}
