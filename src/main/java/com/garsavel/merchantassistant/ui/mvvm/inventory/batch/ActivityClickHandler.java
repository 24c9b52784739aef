/*
 * Adapts InventoryBatchDetailActivity to a Kotlin no-argument function. The kind chosen at
 * construction decides which of three static activity methods invoke calls with the stored
 * activity, and invoke returns that method's result unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

public final class ActivityClickHandler implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final InventoryBatchDetailActivity activity;

   public ActivityClickHandler(final InventoryBatchDetailActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 and 1 each pick their own method, and any other value, including a negative one,
      // falls to the default branch.
      switch (this.kind) {
         case 0:
            return InventoryBatchDetailActivity.sheetNo_delegate$lambda$11((InventoryBatchDetailActivity)this.activity);
         case 1:
            return InventoryBatchDetailActivity.isApprove_delegate$lambda$12((InventoryBatchDetailActivity)this.activity);
         default:
            return InventoryBatchDetailActivity.binding_delegate$lambda$3((InventoryBatchDetailActivity)this.activity);
      }
   }
}
