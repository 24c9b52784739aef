/*
 * Holds the view model's fully qualified class name as a string key, plus a field typed to that
 * view model class.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder;

public final class WholeSaleOrderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   static WholeSaleOrderDetailViewModel keepFieldType;
   public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailViewModel";
}
