/*
 * Callback bound to InventoryDiscrepancySearchActivity that hands each result to one of three
 * static activity methods, selected by the kind fixed at construction, and returns nothing. The
 * activity reference is held for the listener's lifetime, so the listener keeps that activity
 * reachable while it is registered.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.Callback;

public final class BillsSettingSwitchListener implements Callback {
   public final int kind;
   public final InventoryDiscrepancySearchActivity activity;

   public BillsSettingSwitchListener(final InventoryDiscrepancySearchActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void callBack(final Object result) {
      // Kind 0 expects a DetailBean, and all other kinds expect a androidx.activity.result.ActivityResult result.
      switch (this.kind) {
         case 0:
            InventoryDiscrepancySearchActivity.viewBinding$lambda$6$lambda$3((InventoryDiscrepancySearchActivity)this.activity, (DetailBean)result);
            return;
         case 1:
            InventoryDiscrepancySearchActivity.viewBinding$lambda$5$lambda$1((InventoryDiscrepancySearchActivity)this.activity, (androidx.activity.result.ActivityResult)result);
            return;
         // Any kind other than 0 or 1, including a negative value, reaches this branch.
         default:
            InventoryDiscrepancySearchActivity.viewBinding$lambda$5$lambda$0((InventoryDiscrepancySearchActivity)this.activity, (androidx.activity.result.ActivityResult)result);
            return;
      }
   }
}
