/*
 * Serves a ProcurementStorageDialog as package-dialog callback, production-date callback and
 * custom focus listener at once. The three-string confirm and the unit select always go to fixed
 * handlers, j and C. Only onFocus uses the index, sending 2 to l and every other value to e, each
 * with the Boolean focus flag passed through unchanged.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.ui.view.PriceEditText;

public final class ProcurementStorageCallback implements MorePackagDialog.CallBack, ProductionDateDialog.CallBack, PriceEditText.OnCustomFocusListener {
   public final int index;
   public final ProcurementStorageDialog dialog;

   public ProcurementStorageCallback(ProcurementStorageDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final void confirm(String first, String second, String third) {
      ProcurementStorageDialog.j(this.dialog, first, second, third);
   }

   @Override
   public final void onFocus(Boolean hasFocus) {
      switch (this.index) {
         case 2:
            ProcurementStorageDialog.l(this.dialog, hasFocus);
            break;
         default:
            ProcurementStorageDialog.e(this.dialog, hasFocus);
      }

   }

   @Override
   public final void select(ItemUnit unit) {
      ProcurementStorageDialog.C(this.dialog, unit);
   }
}
