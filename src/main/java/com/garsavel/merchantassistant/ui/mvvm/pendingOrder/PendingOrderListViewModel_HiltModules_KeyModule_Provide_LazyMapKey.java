/*
 * Stores the PendingOrderListViewModel class name as a lazy map key, alongside a field typed with
 * that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.pendingOrder;

public final class PendingOrderListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   static PendingOrderListViewModel keepFieldType;
   public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.pendingOrder.PendingOrderListViewModel";
}
