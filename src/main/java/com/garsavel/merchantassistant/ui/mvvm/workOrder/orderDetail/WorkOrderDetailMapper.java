/*
 * Function1 adapter that stores only the activity. invoke casts its argument to the type the
 * selector expects and returns the result of the matching static WorkOrderDetailAty handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;

import kotlin.jvm.functions.Function1;

public final class WorkOrderDetailMapper implements Function1 {
   // Chooses which WorkOrderDetailAty handler the input is forwarded to.
   public final int selector;
   public final WorkOrderDetailAty activity;

   public WorkOrderDetailMapper(WorkOrderDetailAty activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      // Selectors 0, 1 and 2 cast the argument to String, IOrderButton and BranchInfo. Selector 3
      // and any out-of-range value cast it to WorkOrderState for onWorkOrderStateChanged.
      switch (this.selector) {
         case 0:
            return WorkOrderDetailAty.onBomQtyInput(this.activity, (String)value);
         case 1:
            return WorkOrderDetailAty.onToolMenuClick(this.activity, (IOrderButton)value);
         case 2:
            return WorkOrderDetailAty.onBranchSelected(this.activity, (BranchInfo)value);
         default:
            return WorkOrderDetailAty.onWorkOrderStateChanged(this.activity, (WorkOrderState)value);
      }
   }
}
