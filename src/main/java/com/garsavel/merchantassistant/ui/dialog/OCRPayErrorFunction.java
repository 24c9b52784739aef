/*
 * Wraps two OCRPayErrorDialog handlers in one Kotlin function and returns the handler's result.
 * Index 0 expects a TextView and calls e; any other index expects an ImageButton and calls d. The
 * argument's type must match the branch the index selects.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class OCRPayErrorFunction implements Function1 {
   public final int index;
   public final OCRPayErrorDialog dialog;

   public OCRPayErrorFunction(OCRPayErrorDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object view) {
      Object result;
      switch (this.index) {
         case 0:
            result = OCRPayErrorDialog.e(this.dialog, (TextView)view);
            break;
         default:
            result = OCRPayErrorDialog.d(this.dialog, (ImageButton)view);
      }

      return result;
   }
}
