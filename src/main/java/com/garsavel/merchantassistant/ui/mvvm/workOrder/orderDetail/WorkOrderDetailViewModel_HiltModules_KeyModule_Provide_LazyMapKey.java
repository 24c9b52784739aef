/*
 * Keeps the fully qualified WorkOrderDetailViewModel class name as the lazy map key for the
 * KeyModule provider.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail;

public final class WorkOrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail.WorkOrderDetailViewModel";

  static WorkOrderDetailViewModel keepFieldType;
}
