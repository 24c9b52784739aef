/*
 * One-argument Kotlin function that casts its argument to List and hands it, with the stored
 * InventoryBatchListActivity, to one of two static activity methods. It returns that method's
 * result.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import java.util.List;

public final class ObservableCallback implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final InventoryBatchListActivity activity;

   public ObservableCallback(final InventoryBatchListActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(final Object list) {
      // Kind 0 selects one method and any other value selects the other. A null list passes the
      // cast and reaches the method.
      switch (this.kind) {
         case 0:
            return InventoryBatchListActivity.viewBinding$lambda$2((InventoryBatchListActivity)this.activity, (List)list);
         default:
            return InventoryBatchListActivity.viewBinding$lambda$1((InventoryBatchListActivity)this.activity, (List)list);
      }
   }
}
