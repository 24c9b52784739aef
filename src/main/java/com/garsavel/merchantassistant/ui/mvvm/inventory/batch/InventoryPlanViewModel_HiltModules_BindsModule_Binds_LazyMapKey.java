/*
 * Holds the fully qualified InventoryPlanViewModel class name as a public static string and
 * declares a static field of that type.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

public final class InventoryPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryPlanViewModel";
    static InventoryPlanViewModel keepFieldType;
}
