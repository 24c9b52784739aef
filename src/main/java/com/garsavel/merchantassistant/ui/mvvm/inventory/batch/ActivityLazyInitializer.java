/*
 * Wraps InventoryBatchDetailActivity as a one-argument Kotlin function. Invoke casts its argument
 * according to kind and forwards it, with the stored activity, to one of four static activity
 * methods, then returns whatever that method returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.widget.TextView;

public final class ActivityLazyInitializer implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final InventoryBatchDetailActivity activity;

   public ActivityLazyInitializer(final InventoryBatchDetailActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(final Object p1) {
      // Kind 0 casts the argument to String and every other kind casts it to TextView, so an
      // argument of the wrong type fails with ClassCastException. Kinds above 2 or below 0 share
      // the default branch.
      switch (this.kind) {
         case 0:
            return InventoryBatchDetailActivity.recheckEntryLauncher$lambda$13$lambda$8(this.activity, (String)p1);
         case 1:
            return InventoryBatchDetailActivity.batchEntryLauncher$lambda$5$lambda$0((InventoryBatchDetailActivity)this.activity, (TextView)p1);
         case 2:
            return InventoryBatchDetailActivity.viewBinding$lambda$9((InventoryBatchDetailActivity)this.activity, (TextView)p1);
         default:
            return InventoryBatchDetailActivity.viewBinding$lambda$8((InventoryBatchDetailActivity)this.activity, (TextView)p1);
      }
   }
}
