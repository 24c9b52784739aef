/*
 * Checked-change listener that routes a toggle to a static handler on one of two activity classes,
 * chosen by kind, and forwards the button together with its new checked state.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.widget.CompoundButton;

import com.garsavel.merchantassistant.base.BaseActivity;

public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   /**
    * The activity is typed as BaseActivity so one class can serve both activities, which means its
    * real type must match the kind.
    */
   public final BaseActivity activity;

   public CheckedChangeAdapter(final BaseActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
      // Kinds 0 and 1 cast the activity to InventoryDiscrepancySearchActivity and every other kind
      // casts it to InventoryDiscrepancyActivity. A mismatched pair throws ClassCastException on
      // the first toggle, not at construction.
      switch (this.kind) {
         case 0:
            InventoryDiscrepancySearchActivity.viewBinding$lambda$10$lambda$7((InventoryDiscrepancySearchActivity)this.activity, button, isChecked);
            return;
         case 1:
            InventoryDiscrepancySearchActivity.viewBinding$lambda$2((InventoryDiscrepancySearchActivity)this.activity, button, isChecked);
            return;
         default:
            InventoryDiscrepancyActivity.viewBinding$lambda$10$lambda$9((InventoryDiscrepancyActivity)this.activity, button, isChecked);
            return;
      }
   }
}
