/*
 * Function0 adapter that stores only the activity. invoke calls one of nine parameterless static
 * WorkOrderDetailAty handlers, chosen by the selector, and returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail;

import kotlin.jvm.functions.Function0;

public final class WorkOrderDetailSupplier implements Function0 {
   // Chooses which WorkOrderDetailAty handler is invoked.
   public final int selector;
   public final WorkOrderDetailAty activity;

   public WorkOrderDetailSupplier(WorkOrderDetailAty activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Selectors 0 to 7 each reach their own handler, and 8 or any other value, negative
      // included, falls through to createOrderState.
      switch (this.selector) {
         case 0:
            return WorkOrderDetailAty.refreshDetail(this.activity);
         case 1:
            return WorkOrderDetailAty.onSelectBranchClick(this.activity);
         case 2:
            return WorkOrderDetailAty.onSelectBomClick(this.activity);
         case 3:
            return WorkOrderDetailAty.onShopCartClick(this.activity);
         case 4:
            return WorkOrderDetailAty.onSearchLocalClick(this.activity);
         case 5:
            // Selectors 5 and 6 reach onShopCartClick2 and onSearchLocalClick2, which are separate
            // from the handlers behind selectors 3 and 4.
            return WorkOrderDetailAty.onShopCartClick2(this.activity);
         case 6:
            return WorkOrderDetailAty.onSearchLocalClick2(this.activity);
         case 7:
            return WorkOrderDetailAty.onMemoClick(this.activity);
         default:
            return WorkOrderDetailAty.createOrderState(this.activity);
      }
   }
}
