/*
 * Routes a click to one of two static DownLoadDialog handlers, chosen by the index given at
 * construction: 0 calls e and every other value calls f, each with the dialog and the clicked
 * view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class DownLoadDialogClickListener implements View.OnClickListener {
   public final int index;
   public final DownLoadDialog dialog;

   public DownLoadDialogClickListener(DownLoadDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            DownLoadDialog.e(this.dialog, view);
            break;
         default:
            DownLoadDialog.f(this.dialog, view);
      }

   }
}
