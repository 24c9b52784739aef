/*
 * Routes focus changes for a WmsProcurementItemInputDialog through one listener class: index 0
 * calls m, 1 calls j and every other value calls l. Each handler receives the dialog, the view and
 * the new focus state, and since the index is final one instance always reaches the same handler.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class WmsProcurementItemInputFocusListener implements View.OnFocusChangeListener {
   public final int index;
   public final WmsProcurementItemInputDialog dialog;

   public WmsProcurementItemInputFocusListener(WmsProcurementItemInputDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.index) {
         case 0:
            WmsProcurementItemInputDialog.m(this.dialog, view, hasFocus);
            break;
         case 1:
            WmsProcurementItemInputDialog.j(this.dialog, view, hasFocus);
            break;
         default:
            WmsProcurementItemInputDialog.l(this.dialog, view, hasFocus);
      }

   }
}
