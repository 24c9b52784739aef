/*
 * Holds the view model's fully qualified class name as a string key; keepFieldType only references
 * the type and stays null.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

public final class OrderPickingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingViewModel";
    static OrderPickingViewModel keepFieldType = null;
}
