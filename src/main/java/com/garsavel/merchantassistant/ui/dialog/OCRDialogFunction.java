/*
 * Exposes OCRDialog handlers as a one-argument Kotlin function taking a View. The constructor
 * index picks the handler (0 f, 1 d, 2 e, anything else g), and invoke returns its result. A
 * non-View argument throws ClassCastException at the cast.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class OCRDialogFunction implements Function1 {
   public final int index;
   public final OCRDialog dialog;

   public OCRDialogFunction(OCRDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object view) {
      Object result;
      switch (this.index) {
         case 0:
            result = OCRDialog.f(this.dialog, (View)view);
            break;
         case 1:
            result = OCRDialog.d(this.dialog, (View)view);
            break;
         case 2:
            result = OCRDialog.e(this.dialog, (View)view);
            break;
         default:
            result = OCRDialog.g(this.dialog, (View)view);
      }

      return result;
   }
}
