/*
 * Forwards focus changes to a WmsProcurementStorageDialog: index 0 reaches o and any other index
 * reaches p, each given the dialog, the view and the focus flag. The handler runs both on gaining
 * and on losing focus.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class WmsProcurementStorageFocusListener implements View.OnFocusChangeListener {
   public final int index;
   public final WmsProcurementStorageDialog dialog;

   public WmsProcurementStorageFocusListener(WmsProcurementStorageDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.index) {
         case 0:
            WmsProcurementStorageDialog.o(this.dialog, view, hasFocus);
            break;
         default:
            WmsProcurementStorageDialog.p(this.dialog, view, hasFocus);
      }

   }
}
