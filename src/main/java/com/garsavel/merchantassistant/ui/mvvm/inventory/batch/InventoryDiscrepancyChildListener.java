/*
 * Serves InventoryDiscrepancyActivity both as a Callback for activity results and as an adapter
 * child click listener. Each event is sent, with the stored activity, to a static handler chosen
 * by kind. The same kind steers both entry points, but the two switches single out different
 * values, so one instance may reach unrelated handlers in each.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.Callback;

public final class InventoryDiscrepancyChildListener implements BaseQuickAdapter.OnItemChildClickListener, Callback {
   public final int kind;
   public final InventoryDiscrepancyActivity activity;

   public InventoryDiscrepancyChildListener(final InventoryDiscrepancyActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public void callBack(final Object result) {
      // Only kind 1 reaches the activity's own handler, while kind 0 and every other value go to a
      // method on a nested class. Either way the result is cast to
      // androidx.activity.result.ActivityResult.
      switch (this.kind) {
         case 1:
            InventoryDiscrepancyActivity.onSearchResult$lambda$19(this.activity, (androidx.activity.result.ActivityResult)result);
            return;
         default:
            InventoryDiscrepancyActivity$showDoubleQuotationTipsDialog$1.callBack$lambda$11(this.activity, (androidx.activity.result.ActivityResult)result);
            return;
      }
   }

   @Override
   public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
      // Here kind 0 is the special case and all other values, including 1, share the default
      // handler. Adapter, view and position are passed on unchecked.
      switch (this.kind) {
         case 0:
            InventoryDiscrepancyActivity.viewBinding$lambda$10$lambda$6((InventoryDiscrepancyActivity)this.activity, adapter, view, position);
            return;
         default:
            InventoryDiscrepancyActivity.binding_delegate$lambda$3$lambda$2((InventoryDiscrepancyActivity)this.activity, adapter, view, position);
            return;
      }
   }
}
