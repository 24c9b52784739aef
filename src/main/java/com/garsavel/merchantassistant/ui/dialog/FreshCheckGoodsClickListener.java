/*
 * Dispatches clicks for a FreshCheckGoodsDialog by the stored index: 0 calls d, 1 calls e and
 * every other value calls f, each with the dialog and the clicked view. The index is final, so one
 * instance always takes the same branch.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class FreshCheckGoodsClickListener implements View.OnClickListener {
   public final int index;
   public final FreshCheckGoodsDialog dialog;

   public FreshCheckGoodsClickListener(FreshCheckGoodsDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            FreshCheckGoodsDialog.d(this.dialog, view);
            break;
         case 1:
            FreshCheckGoodsDialog.e(this.dialog, view);
            break;
         default:
            FreshCheckGoodsDialog.f(this.dialog, view);
      }

   }
}
