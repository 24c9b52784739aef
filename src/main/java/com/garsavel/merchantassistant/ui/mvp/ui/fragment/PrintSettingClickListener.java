/*
 * Click listener for PrintSettingFragment that passes the clicked view to one of three
 * bindViewActions handlers chosen at construction.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

import android.view.View;

// Forwards clicks to the PrintSettingFragment handler selected by lambdaId.
public final class PrintSettingClickListener implements View.OnClickListener {
   public final int lambdaId;
   public final PrintSettingFragment fragment;

   public PrintSettingClickListener(PrintSettingFragment fragment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   /**
    * Ids run in reverse of handler numbers: id 0 calls $2, id 1 calls $1, and any other id,
    * including 2, calls $0.
    */
   @Override
   public final void onClick(View view) {
      switch (this.lambdaId) {
         case 0:
            PrintSettingFragment.lambda$bindViewActions$2(this.fragment, view);
            break;
         case 1:
            PrintSettingFragment.lambda$bindViewActions$1(this.fragment, view);
            break;
         default:
            PrintSettingFragment.lambda$bindViewActions$0(this.fragment, view);
      }

   }
}
