/*
 * Click listener for InventoryDiscrepancySearchActivity that maps each kind to one of five static
 * activity methods and passes the clicked view along. Every branch uses the same activity, so only
 * kind tells the branches apart.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.view.View;

public final class DetailActionHandler implements View.OnClickListener {
   public final int kind;
   public final InventoryDiscrepancySearchActivity activity;

   public DetailActionHandler(final InventoryDiscrepancySearchActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(final View view) {
      // Kinds 0 to 3 each have their own handler, while 4 and any value outside 0 to 3 share the
      // default one. Inserting a new case here therefore changes the behaviour of listeners
      // already built with that number.
      switch (this.kind) {
         case 0:
            InventoryDiscrepancySearchActivity.viewBinding$lambda$9$lambda$8((InventoryDiscrepancySearchActivity)this.activity, view);
            return;
         case 1:
            InventoryDiscrepancySearchActivity.viewBinding$lambda$1((InventoryDiscrepancySearchActivity)this.activity, view);
            return;
         case 2:
            InventoryDiscrepancySearchActivity.viewBinding$lambda$6$lambda$5((InventoryDiscrepancySearchActivity)this.activity, view);
            return;
         case 3:
            InventoryDiscrepancySearchActivity.viewBinding$lambda$6$lambda$4((InventoryDiscrepancySearchActivity)this.activity, view);
            return;
         default:
            InventoryDiscrepancySearchActivity.viewBinding$lambda$5$lambda$2((InventoryDiscrepancySearchActivity)this.activity, view);
            return;
      }
   }
}
