/*
 * Dispatches view clicks to SaleSaleDialog handlers by the index fixed at construction: 0 calls k,
 * 1 n, 2 A, 3 x, and any other value v. Each call passes the dialog and the clicked view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class SaleSaleDialogClickListener implements View.OnClickListener {
   public final int index;
   public final SaleSaleDialog dialog;

   public SaleSaleDialogClickListener(SaleSaleDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            SaleSaleDialog.k(this.dialog, view);
            break;
         case 1:
            SaleSaleDialog.n(this.dialog, view);
            break;
         case 2:
            SaleSaleDialog.A(this.dialog, view);
            break;
         case 3:
            SaleSaleDialog.x(this.dialog, view);
            break;
         default:
            SaleSaleDialog.v(this.dialog, view);
      }

   }
}
