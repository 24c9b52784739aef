/*
 * Holds the same string key and typed field as the binds-module key class, here for the key-module
 * provide entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder;

public final class WholeSaleOrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   static WholeSaleOrderDetailViewModel keepFieldType;
   public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailViewModel";
}
