/*
 * Injection hook that the Hilt activity component exposes for WorkOrderDetailAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail;

public interface WorkOrderDetailAty_GeneratedInjector {
  void injectWorkOrderDetailAty(WorkOrderDetailAty workOrderDetailAty);
}
