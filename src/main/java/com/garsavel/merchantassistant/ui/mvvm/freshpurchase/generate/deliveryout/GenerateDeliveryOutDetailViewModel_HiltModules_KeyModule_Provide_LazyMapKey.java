/*
 * Holds the detail view model's fully qualified class name as a string key; keepFieldType is never
 * assigned here.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

public final class GenerateDeliveryOutDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutDetailViewModel";
    static GenerateDeliveryOutDetailViewModel keepFieldType;
}
