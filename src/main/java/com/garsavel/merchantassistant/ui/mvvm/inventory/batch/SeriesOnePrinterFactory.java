/*
 * No-argument Kotlin function that calls one of four static methods on four activity classes,
 * picked by kind. It passes the stored activity cast to that class and returns the method's
 * result.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import com.garsavel.merchantassistant.base.BaseActivity;

public final class SeriesOnePrinterFactory implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final BaseActivity activity;

   public SeriesOnePrinterFactory(final BaseActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Kind 0 expects an InventoryDiscrepancyActivity, kind 1 an
      // InventoryDiscrepancySearchActivity, kind 2 an InventoryPlanActivity, and any other value a
      // RangeItemSelectActivity. A mismatch throws ClassCastException when invoke runs.
      switch (this.kind) {
         case 0:
            return InventoryDiscrepancyActivity.binding_delegate$lambda$1((InventoryDiscrepancyActivity)this.activity);
         case 1:
            return InventoryDiscrepancySearchActivity.viewBinding$lambda$0((InventoryDiscrepancySearchActivity)this.activity);
         case 2:
            return InventoryPlanActivity.viewBinding$lambda$21((InventoryPlanActivity)this.activity);
         default:
            return RangeItemSelectActivity.viewBinding$lambda$3((RangeItemSelectActivity)this.activity);
      }
   }
}
