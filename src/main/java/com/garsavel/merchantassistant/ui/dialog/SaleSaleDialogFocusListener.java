/*
 * Forwards focus changes to a SaleSaleDialog: index 0 calls j and every other index calls p. Each
 * call passes the view and the focus flag, so the same handler runs both when focus is gained and
 * when it is lost.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class SaleSaleDialogFocusListener implements View.OnFocusChangeListener {
   public final int index;
   public final SaleSaleDialog dialog;

   public SaleSaleDialogFocusListener(SaleSaleDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.index) {
         case 0:
            SaleSaleDialog.j(this.dialog, view, hasFocus);
            break;
         default:
            SaleSaleDialog.p(this.dialog, view, hasFocus);
      }

   }
}
