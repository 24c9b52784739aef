/*
 * Sends clicks to one of three SaveDraftDialog handlers according to the stored index: 0 to f, 1
 * to d and any other value to e. The index is final, so each instance stays bound to one handler.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class SaveDraftClickListener implements View.OnClickListener {
   public final int index;
   public final SaveDraftDialog dialog;

   public SaveDraftClickListener(SaveDraftDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            SaveDraftDialog.f(this.dialog, view);
            break;
         case 1:
            SaveDraftDialog.d(this.dialog, view);
            break;
         default:
            SaveDraftDialog.e(this.dialog, view);
      }

   }
}
