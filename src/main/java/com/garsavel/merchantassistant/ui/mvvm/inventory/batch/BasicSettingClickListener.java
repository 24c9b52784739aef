/*
 * One-argument Kotlin function tied to InventoryDiscrepancyActivity. The kind picks which of four
 * static handlers receives the stored activity and the argument, and invoke returns that handler's
 * result.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import java.util.List;

public final class BasicSettingClickListener implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final InventoryDiscrepancyActivity activity;

   public BasicSettingClickListener(final InventoryDiscrepancyActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(final Object value) {
      // Kind 0 passes the value on uncast. Kinds 1 and 2 and any other value cast it to List
      // first, so a value that is not a list fails there with ClassCastException. Kind 0 and the
      // default branch call methods on nested classes rather than on the activity.
      switch (this.kind) {
         case 0:
            return InventoryDiscrepancyActivity$showInventoryDiscrepancyExamineTipsDialog$1$btnOk$1.onSuccess$lambda$3((InventoryDiscrepancyActivity)this.activity, value);
         case 1:
            return InventoryDiscrepancyActivity.onInventoryBatchDetailLoaded$lambda$14((InventoryDiscrepancyActivity)this.activity, (List)value);
         case 2:
            return InventoryDiscrepancyActivity.onInventoryBatchLoaded$lambda$24((InventoryDiscrepancyActivity)this.activity, (List)value);
         default:
            return InventoryDiscrepancyActivity$showDoubleQuotationTipsDialog$1.binding_delegate$lambda$1((InventoryDiscrepancyActivity)this.activity, (List)value);
      }
   }
}
