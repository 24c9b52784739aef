/*
 * Holds the fully qualified DeliverCarDetailViewModel class name as a string, next to a field
 * typed to that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail;

public final class DeliverCarDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail.DeliverCarDetailViewModel";
    static DeliverCarDetailViewModel keepFieldType;
}
