/*
 * Serves as both a util Callback and CheckErrorMsgHelper's error callback for WorkOrderDetailAty.
 * Each call is forwarded, with the stored activity, to a static handler on WorkOrderDetailAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail;

import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.mvvm.workOrder.model.BomBean;
import com.garsavel.merchantassistant.util.Callback;

public final class WorkOrderDetailCallback implements Callback, CheckErrorMsgHelper.CheckErrorCallback {
   // Chooses which WorkOrderDetailAty handler the callback is forwarded to.
   public final int selector;
   public final WorkOrderDetailAty activity;

   public WorkOrderDetailCallback(WorkOrderDetailAty activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public void callBack(Object value) {
      // Selector 0 treats the value as a BomBean for onBomOrderSelected, and any other selector
      // treats it as an ActivityResult for onMemoResult. A mismatched value throws
      // ClassCastException.
      switch (this.selector) {
         case 0:
            WorkOrderDetailAty.onBomOrderSelected(this.activity, (BomBean)value);
            break;
         default:
            WorkOrderDetailAty.onMemoResult(this.activity, (androidx.activity.result.ActivityResult)value);
      }

   }

   @Override
   public void callback(int position) {
      // Ignores the selector: every instance sends the position to scrollToErrorItem.
      WorkOrderDetailAty.scrollToErrorItem(this.activity, position);
   }
}
