/*
 * Callback for InventoryPlanActivity that casts each delivered result according to kind, forwards
 * it to one of three static activity handlers and returns nothing. Every branch uses the same
 * activity instance, so one DrawState only drives the screen it was built with.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.Callback;

public final class DrawState implements Callback {
   public final int kind;
   public final InventoryPlanActivity activity;

   public DrawState(final InventoryPlanActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void callBack(final Object result) {
      // Kind 1 expects a DetailBean. Kind 0 and every other kind expect a androidx.activity.result.ActivityResult result.
      switch (this.kind) {
         case 0:
            InventoryPlanActivity.viewBinding$lambda$9$lambda$5$lambda$2((InventoryPlanActivity)this.activity, (androidx.activity.result.ActivityResult)result);
            return;
         case 1:
            InventoryPlanActivity.viewBinding$lambda$5$lambda$4((InventoryPlanActivity)this.activity, (DetailBean)result);
            return;
         // Reached for kind 2 and for any other value that is not 0 or 1.
         default:
            InventoryPlanActivity.viewBinding$lambda$5$lambda$0((InventoryPlanActivity)this.activity, (androidx.activity.result.ActivityResult)result);
            return;
      }
   }
}
