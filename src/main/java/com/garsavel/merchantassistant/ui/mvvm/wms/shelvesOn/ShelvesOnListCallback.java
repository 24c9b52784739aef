/*
 * Adapts two view-model handlers in ShelvesOnListScreenKt to the app's Callback interface.
 * callBack forwards the stored view model and the cast value, choosing the item-click handler for
 * kind 0 and the activity-result handler otherwise. A value of the wrong type throws
 * ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderItem;
import com.garsavel.merchantassistant.util.Callback;

public final class ShelvesOnListCallback implements Callback {
   public final int kind;

   public final ShelvesOnListViewModel viewModel;

   public ShelvesOnListCallback(ShelvesOnListViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final void callBack(Object value) {
      // Kind 0 expects a BOrderItem. Every other kind casts value to androidx.activity.result.ActivityResult for
      // handleActivityResult.
      switch(this.kind) {
      case 0:
         ShelvesOnListScreenKt.onBOrderItemClick(this.viewModel, (BOrderItem)value);
         break;
      default:
         ShelvesOnListScreenKt.handleActivityResult(this.viewModel, (androidx.activity.result.ActivityResult)value);
      }
   }
}
