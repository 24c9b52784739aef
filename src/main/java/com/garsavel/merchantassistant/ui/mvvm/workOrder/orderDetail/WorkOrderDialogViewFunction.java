/*
 * Function1 adapter that forwards a clicked view to one of four static WorkOrderDialog handlers
 * and returns that handler's result. The stored selector picks which handler runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class WorkOrderDialogViewFunction implements Function1 {
   // Chooses which WorkOrderDialog click handler the view is forwarded to.
   public final int selector;
   public final WorkOrderDialog dialog;

   public WorkOrderDialogViewFunction(WorkOrderDialog dialog, int selector) {
      this.selector = selector;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object view) {
      // Selectors 0 and 1 cast the view to TextView, 2 casts it to ImageView, and any other value
      // passes it as a plain View to onEmptyViewClicked. A view of the wrong type for its selector
      // throws ClassCastException.
      switch (this.selector) {
         case 0:
            return WorkOrderDialog.onDoneClicked(this.dialog, (TextView)view);
         case 1:
            return WorkOrderDialog.onCancelClicked(this.dialog, (TextView)view);
         case 2:
            return WorkOrderDialog.onCloseImageClicked(this.dialog, (ImageView)view);
         default:
            return WorkOrderDialog.onEmptyViewClicked(this.dialog, (View)view);
      }
   }
}
