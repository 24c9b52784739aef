/*
 * Stores the DeliverCarDetailViewModel class name as a string key, together with a field typed to
 * that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail;

public final class DeliverCarDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail.DeliverCarDetailViewModel";
    static DeliverCarDetailViewModel keepFieldType;
}
