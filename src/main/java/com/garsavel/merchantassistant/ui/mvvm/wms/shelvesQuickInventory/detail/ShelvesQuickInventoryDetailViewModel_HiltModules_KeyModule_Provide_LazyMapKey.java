/*
 * The key module's copy of the class-name key for the detail view model, again paired with a field
 * typed to that view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail;

public final class ShelvesQuickInventoryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ShelvesQuickInventoryDetailViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailViewModel";
}
