/*
 * Two-argument Kotlin function that casts its arguments according to kind and sends them, with the
 * stored activity, to one of three static handlers on two activity classes. It returns the
 * handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.view.View;

import com.garsavel.merchantassistant.base.BaseActivity;

import java.util.List;

public final class ResultMapper implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final BaseActivity activity;

   public ResultMapper(final BaseActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(final Object p1, final Object p2) {
      // Kinds 0 and 1 need an InventoryBatchDetailActivity with a Boolean and either a String or a
      // List. Any other kind needs an InventoryDiscrepancyActivity with a View and an Integer. A
      // mismatch throws ClassCastException.
      switch (this.kind) {
         case 0:
            return InventoryBatchDetailActivity.viewBinding$lambda$10$lambda$7((InventoryBatchDetailActivity)this.activity, (Boolean) p1, (String)p2);
         case 1:
            return InventoryBatchDetailActivity.viewBinding$lambda$2$lambda$1((InventoryBatchDetailActivity)this.activity, (Boolean) p1, (List)p2);
         default:
            return InventoryDiscrepancyActivity.viewBinding$lambda$10$lambda$5((InventoryDiscrepancyActivity)this.activity, (View)p1, (Integer) p2);
      }
   }
}
