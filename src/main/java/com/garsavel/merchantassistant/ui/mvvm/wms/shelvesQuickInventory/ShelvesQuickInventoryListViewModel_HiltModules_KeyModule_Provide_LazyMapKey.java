/*
 * The key module's copy of the class-name key for the list view model, again paired with a field
 * typed to the view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

public final class ShelvesQuickInventoryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ShelvesQuickInventoryListViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryListViewModel";
}
