/*
 * Keeps the detail view model's fully qualified class name as a string key, together with a static
 * field typed to that same class.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail;

public final class ShelvesQuickInventoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ShelvesQuickInventoryDetailViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailViewModel";
}
